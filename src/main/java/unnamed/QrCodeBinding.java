/*
 * Keeps the QR card in step with its view model. Two observable fields, the user and the address
 * text, sit in observable slots 0 and 1. onFieldChange turns their changes into dirty bits, which
 * executeBindings checks with masks so each change refreshes only the views it feeds. Replacing
 * the view model or invalidating refreshes everything.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.ui.setting.viewModel.QrCodeViewModel;

/**
 * Binds QrCodeViewModel to the QR card. qrCodeView is the card that is shared or saved. The share
 * button runs saveCommand and the save button shareCommand, as the activity handles their events.
 * Bits: 0x1 userResponse, 0x2 addressText, 0x4 view model, 0x8 full rebind.
 */
public class QrCodeBinding extends ViewDataBinding {
    public final View qrCodeView;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView addressView;
    private final ImageView qrImageView;
    private final Button shareButton;
    private final Button saveButton;
    protected QrCodeViewModel viewModel;
    /**
     * Overwritten with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        qrCodeView = (View) bindings[1];
        avatarView = (ImageView) bindings[2];
        nameView = (TextView) bindings[3];
        addressView = (TextView) bindings[4];
        qrImageView = (ImageView) bindings[5];
        shareButton = (Button) bindings[6];
        saveButton = (Button) bindings[7];
        // Slot 0 had its tag cleared above; this loop clears the tags of the seven views kept as
        // fields.
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((QrCodeViewModel) variable);
        return true;
    }

    public void setViewModel(QrCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (field id 0) in slots 0 and 1 count; the bit is 1 shifted by
        // the slot, so slot 0 sets 0x1 and slot 1 sets 0x2.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QrCodeViewModel viewModel = this.viewModel;
        // 0xd is userResponse, view model or full rebind: an address change alone (0x2) fails this
        // mask and leaves the avatar, name and QR image untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<UserResponse> userField = viewModel != null ? viewModel.userResponse : null;
            updateRegistration(0, userField);
            UserResponse user = userField != null ? userField.get() : null;
            // With no model or no user, each view is given null instead of being skipped.
            ImageBindingAdapter.setImagecircl(avatarView, user != null ? user.getImgUrl() : null, 0);
            nameView.setText(user != null ? user.getName() : null);
            ImageBindingAdapter.setImageUri(qrImageView, user != null ? user.getMineQrCode() : null);
        }
        // 0xe is addressText, view model or full rebind, so a user change alone (0x1) skips the
        // address.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> addressField = viewModel != null ? viewModel.addressText : null;
            updateRegistration(1, addressField);
            addressView.setText(addressField != null ? addressField.get() : null);
        }
        // 0xc leaves out both field bits, so the click commands are rebound only when the view
        // model is replaced or everything is invalidated; for example, 0x1 & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.onClickCommand(shareButton, viewModel != null ? viewModel.saveCommand : null, false);
            ViewBindingAdapter.onClickCommand(saveButton, viewModel != null ? viewModel.shareCommand : null, false);
        }
    }
}
