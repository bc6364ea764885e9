/*
 * Binds an invite view model to its layout: the view model's inviteInfo field supplies the invite
 * code text and the QR code image, and two of its commands become click handlers. Dirty bits
 * record what changed: 0x1 for an inviteInfo value change, 0x2 for a new view model and 0x4 for a
 * full rebind. Setters and observers set bits and request a rebind, and executeBindings later
 * consumes them under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.InviteResponse;
import com.galnevik.zpzz.ui.setting.viewModel.InviteViewModel;
import androidx.databinding.DataBindingComponent;

public class InviteBindingImpl extends InviteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  // views
  @Nullable
  private final ImageView qrCodeView;
  @Nullable
  private final RelativeLayout rootLayout;
  // runtime
  private long dirtyFlags;

  static {
    includes = null;
    // Views found by id get fixed slots 4 to 7 in the array that mapBindings fills, after the
    // tagged views in slots 0 to 3.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.invite_button, 4);
    viewIdMap.put(R.id.qrcodeView, 5);
    viewIdMap.put(R.id.rightView, 6);
    viewIdMap.put(R.id.text, 7);
  }

  public InviteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }

  private InviteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
                         @NonNull Object[] bindings_) {
    // The 1 is the count of observable slots; only slot 0, inviteInfo, is used.
    super(bindingComponent, root_, 1
            , (Button) bindings_[3]
            , (ImageView) bindings_[5]
            , (ImageView) bindings_[6]
            , (RelativeLayout) bindings_[4]
            , (TextView) bindings_[1]
            , (TextView) bindings_[7]
    );
    dirtyFlags = -1L;
    // Clearing each tag removes the marker mapBindings used to find the view.
    this.inviteButton.setTag(null);
    rootLayout = (RelativeLayout) bindings_[0];
    this.rootLayout.setTag(null);
    qrCodeView = (ImageView) bindings_[2];
    this.qrCodeView.setTag(null);
    this.inviteCodeText.setTag(null);
    setRootTag(root_);
    // Replaces the all-ones flags set above with the full-rebind bit and schedules the first pass.
    invalidateAll();
  }

  private boolean onChangeViewModelResponseData(@Nullable ObservableField<InviteResponse> ViewModelResponseData,
                                                int fieldId) {
    // ObservableField reports a changed value with fieldId 0; other ids are ignored and return
    // false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    @Nullable InviteViewModel viewModel = this.viewModel;
    final long dirtyFlags;
    // Copying and zeroing the flags under the lock lets changes that arrive during this pass set
    // fresh bits for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    @Nullable String viewModel2InviteCode = null;
    @Nullable String viewModelResponseDataGetQrCode = null;
    @Nullable InviteResponse viewModelResponseData = null;
    @Nullable BindingCommand viewModelCopyInviteCommand = null;
    @Nullable ObservableField<InviteResponse> viewModelResponseData1 = null;
    @Nullable BindingCommand viewModelBackCommand = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // Commands are reread only when the view model was replaced or everything is rebound, not
      // when just inviteInfo changes.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        // read viewModel commands
        viewModelCopyInviteCommand = viewModel.ruleCommand;
        viewModelBackCommand = viewModel.backCommand;
      }
      if (viewModel != null) {
        viewModelResponseData1 = viewModel.inviteInfo;
      }
      // Registering slot 0 on each pass moves the listener to the current inviteInfo field, so its
      // later changes reach onFieldChange index 0; with a null view model nothing stays
      // registered.
      updateRegistration(0, viewModelResponseData1);

      // read viewModel?.responseData, viewModel.responseData
      viewModelResponseData = ((viewModelResponseData1 != null) ? viewModelResponseData1.get() : null);

      // With no response, both the code and the QR string stay null and are bound as null below.
      if ((viewModelResponseData) != null) {
        // read viewModel?.responseData.inviteCode
        viewModel2InviteCode = viewModelResponseData.getInviteCode();
        // read viewModel?.responseData.qrCode
        viewModelResponseDataGetQrCode = viewModelResponseData.getQrCode();


      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.onClickCommand(this.inviteButton, viewModelBackCommand, false);
      // inviteCodeText receives the view model's ruleCommand as its click handler.
      ViewBindingAdapter.onClickCommand(this.inviteCodeText, viewModelCopyInviteCommand, false);

    }

    if ((dirtyFlags & 0x7L) != 0) {
      // Image and text are rebound for any dirty bit, since each of the three can change the
      // response.
      ImageBindingAdapter.setImageBase(this.qrCodeView, viewModelResponseDataGetQrCode, 0);

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeText, viewModel2InviteCode);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object field, int fieldId) {
    switch (index) {
      case 0:
        return onChangeViewModelResponseData(
                (ObservableField) field
                , fieldId
        );
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the id this binding uses for viewModel, the same id setViewModel notifies.
    if (1 == variableId) {
      setViewModel((InviteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InviteViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Marking 0x2 makes the next pass reread both commands and re-register inviteInfo.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
