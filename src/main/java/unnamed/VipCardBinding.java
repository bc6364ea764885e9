/*
 * Binds a VipViewModel to a card view with an icon, four text views and a confirm button through
 * Android data binding. It watches three observable fields of the model: the member entity, the
 * price data and a status value. Changes arrive through onFieldChange, which sets one bit per
 * field. executeBindings takes and clears the bits under the object's lock, re-reads only what
 * changed, moves listeners onto the current observables and writes the results to the views.
 * Setting a model or calling invalidateAll sets a bit that every field mask contains, so every
 * field is then read again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.CommodityResponse;
import com.galnevik.zpzz.bean.entity.VipEntity;
import com.galnevik.zpzz.ui.setting.viewModel.VipViewModel;
import com.galnevik.zpzz.R;

public class VipCardBinding extends VipBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids without binding expressions get slots 7 to 9 and reach the base constructor as plain
        // views.
        sViewsWithIds.put(R.id.iv_title_back, 7);
        sViewsWithIds.put(R.id.tv_title_right, 8);
        sViewsWithIds.put(R.id.vip_card_layout, 9);
    }
    // views
    private final LinearLayout layoutVipCard;

    // one bit per observed field (0x1..0x4), 0x8 for the view model itself
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VipCardBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 10-slot array, with slots 0 to 6 from the layout's bound views and 7
      // to 9 from the ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VipCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of watched observables, matching local ids 0 to 2 in onFieldChange; the
        // slot order must follow the base constructor's parameters.
        super(bindingComponent, root, 3
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        // Clears the tags mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        this.iconView.setTag(null);
        this.layoutVipCard = (LinearLayout) bindings[0];
        this.layoutVipCard.setTag(null);
        this.familyTimesText.setTag(null);
        this.vipNameText.setTag(null);
        this.billTimesText.setTag(null);
        this.qrCodeTimesText.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 0x10, which every mask in executeBindings includes, so
        // the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone already makes every test in
                // executeBindings pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings has work; the lock matches the one used by every
        // writer of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1, the view model, is accepted; other ids return false, and a value of
        // the wrong type fails the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every field mask (0x19, 0x1a, 0x1c) and in the command mask 0x18, so a
            // new model makes all three fields be re-read and their listeners moved.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n matches updateRegistration(n, ...) and sets bit 1<<n: 0 for vipEntityField, 1 for
        // additionalPropField and 2 for vipStatusField.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipEntity((ObservableField<VipEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelData((ObservableField<CommodityResponse.AdditionalPropDTO>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowBtn((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVipEntity(ObservableField<VipEntity> viewModelVipEntity, int fieldId) {
        // Only fieldId 0, sent when the ObservableField is set, counts; changing the held
        // VipEntity without calling set() sends nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(ObservableField<CommodityResponse.AdditionalPropDTO> viewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBtn(ObservableField<Integer> viewModelIsShowBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step lets a change during this pass raise a
        // fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipViewModel viewModel = this.viewModel;
        BindingCommand viewModelConfirmCommand = null;
        // These stay null when the model or entity is null, and the views then receive null.
        String viewModelVipEntityUrl = null;
        String viewModelDataPriceText = null;
        int confirmButtonVisibility = 0;
        String viewModelVipEntityQrCodeTimes = null;
        String viewModelVipEntityName = null;
        String viewModelVipEntityFamilyTimes = null;
        String viewModelVipEntityBillTimes = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // generateCommand is a plain field, so it is read only on a model change or a full
            // rebind.
            if (((dirtyFlags & 0x18L) != 0)
                    && (viewModel != null)) {
                    viewModelConfirmCommand = viewModel.generateCommand;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.vipEntityField
                    ObservableField<VipEntity> viewModelVipEntity = (viewModel != null) ? viewModel.vipEntityField : null;
                    updateRegistration(0, viewModelVipEntity);
                    VipEntity viewModelVipEntityGet = null;
                    if (viewModelVipEntity != null) {
                        viewModelVipEntityGet = viewModelVipEntity.get();
                    }
                    // A null entity leaves all five values null, but the view writes below still
                    // run.
                    if (viewModelVipEntityGet != null) {
                        viewModelVipEntityQrCodeTimes = viewModelVipEntityGet.getQrCodeTimes();
                        viewModelVipEntityName = viewModelVipEntityGet.getName();
                        viewModelVipEntityFamilyTimes = viewModelVipEntityGet.getFamilyTimes();
                        viewModelVipEntityBillTimes = viewModelVipEntityGet.getBillTimes();
                        viewModelVipEntityUrl = viewModelVipEntityGet.getUrl();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.additionalPropField
                    ObservableField<CommodityResponse.AdditionalPropDTO> viewModelData = (viewModel != null) ? viewModel.additionalPropField : null;
                    updateRegistration(1, viewModelData);
                    CommodityResponse.AdditionalPropDTO viewModelDataGet = null;
                    if (viewModelData != null) {
                        viewModelDataGet = viewModelData.get();
                    }
                    // With no data the fallback 0.0 is used, so the button reads 0.0 followed by
                    // the fixed suffix.
                    viewModelDataPriceText = (viewModelDataGet != null ? viewModelDataGet.getPrice() : 0.0) + "元/永久购买";
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.vipStatusField
                    ObservableField<Integer> viewModelIsShowBtn = (viewModel != null) ? viewModel.vipStatusField : null;
                    updateRegistration(2, viewModelIsShowBtn);
                    // safeUnbox turns a null status into 0, so with no model or no status the
                    // button is shown; any nonzero status, such as 1, gives View.GONE.
                    boolean viewModelIsShowBtnIsZero = ViewDataBinding.safeUnbox(viewModelIsShowBtn != null ? viewModelIsShowBtn.get() : null) == 0;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsShowBtnIsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read safeUnbox(viewModel.vipStatusField.get()) == 0 ? View.VISIBLE : View.GONE
                    confirmButtonVisibility = ((viewModelIsShowBtnIsZero) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // confirmButton's visibility, text and click command each have their own mask, so a price
        // change does not reset the click handler.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelDataPriceText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.onClickCommand(this.confirmButton, viewModelConfirmCommand, false);
        }
        // All five entity-derived writes share one mask because they come from a single get() of
        // vipEntityField.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageBindingAdapter.setImagecircl(this.iconView, viewModelVipEntityUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.familyTimesText, viewModelVipEntityFamilyTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipNameText, viewModelVipEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billTimesText, viewModelVipEntityBillTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrCodeTimesText, viewModelVipEntityQrCodeTimes);
        }
    }
}
