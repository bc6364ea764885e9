/*
 * Binds the profile screen to a MineViewModel through a dirty-bit scheme. setViewModel,
 * invalidateAll and the onFieldChange handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits, re-reads just the affected view-model members,
 * and re-registers the six observable fields under local ids 0 to 5. It then writes only the views
 * whose masks match, and every read and write of mDirtyFlags happens under the instance lock.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.main.videModel.MineViewModel;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for MineViewModel. Bits of mDirtyFlags: 0x1 hasUnread, 0x2 serviceMobile, 0x4 imgUrl, 0x8
 * slogan, 0x10 vipLevel, 0x20 userName, 0x40 view model replaced, 0x80 full invalidation.
 */
public class MineBinding extends MineBindingBase {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression go in slots 18 to 20 of the bindings array,
        // where the constructor picks them up for the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_img, 18);
        sViewsWithIds.put(R.id.iv_red, 19);
        sViewsWithIds.put(R.id.tv_vip, 20);
    }

    @NonNull
    private final NestedScrollView scrollView;
    /**
     * Held privately here, unlike the views handed to the base constructor; each is assigned from
     * the bindings array in the constructor.
     */
    private final RelativeLayout layoutFirst;
    private final RelativeLayout layoutSecond;
    private final RelativeLayout layoutThird;
    private final RelativeLayout layoutFourth;
    private final RelativeLayout layoutFifth;
    private final RelativeLayout layoutSixth;
    private final RelativeLayout layoutSeventh;
    private final TextView phoneText;
    private final ImageView vipIcon;
    private final TextView signatureText;
    private final Button redCircleButton;

    public MineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 to 17 for the tagged views and 18 to 20 for the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MineBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // 6 is the number of observable fields this binding can listen to, matching the local ids
        // 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
                , (ImageView) bindings[19]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
        );
        // Clearing each view's tag removes the binding marker the layout used to locate it.
        this.avatarView.setTag(null);
        this.informationView.setTag(null);
        this.settingView.setTag(null);
        this.qrCodeView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutFirst = (RelativeLayout) bindings[10];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (RelativeLayout) bindings[11];
        this.layoutSecond.setTag(null);
        this.layoutThird = (RelativeLayout) bindings[12];
        this.layoutThird.setTag(null);
        this.layoutFourth = (RelativeLayout) bindings[13];
        this.layoutFourth.setTag(null);
        this.layoutFifth = (RelativeLayout) bindings[14];
        this.layoutFifth.setTag(null);
        this.layoutSixth = (RelativeLayout) bindings[15];
        this.layoutSixth.setTag(null);
        this.layoutSeventh = (RelativeLayout) bindings[16];
        this.layoutSeventh.setTag(null);
        this.phoneText = (TextView) bindings[17];
        this.phoneText.setTag(null);
        this.vipIcon = (ImageView) bindings[4];
        this.vipIcon.setTag(null);
        this.signatureText = (TextView) bindings[5];
        this.signatureText.setTag(null);
        this.redCircleButton = (Button) bindings[8];
        this.redCircleButton.setTag(null);
        this.userInfoView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Setting the full-invalidation bit here makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        // The field is written before bit 0x40 is marked, so the rebind requested below reads the
        // new view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so this one
            // bit makes every branch run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 hasUnread, 1
        // serviceMobile, 2 imgUrl, 3 slogan, 4 vipLevel, 5 userName. Returning true marks a
        // change; unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelRedCircle((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelCircleUrl((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelSignature((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelIvIfVip((ObservableField<Integer>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelRedCircle(ObservableBoolean observable, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and causes no rebind. The five
        // handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCircleUrl(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSignature(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIvIfVip(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that lands while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = this.viewModel;
        BindingCommand viewModelGuide = null;
        BindingCommand viewModelQrCode = null;
        BindingCommand viewModelCustomization = null;
        BindingCommand viewModelExperience = null;
        BindingCommand viewModelReload = null;
        BindingCommand viewModelPlaceholder = null;
        BindingCommand viewModelWallet = null;
        String viewModelNameGet = null;
        BindingCommand viewModelInvite = null;
        int viewModelIvIfVipVisibility = 0;
        BindingCommand viewModelInformation = null;
        BindingCommand viewModelSetting = null;
        String viewModelCircleUrlGet = null;
        String viewModelSignatureGet = null;
        int viewModelRedCircleVisibility = 0;
        String viewModelPhoneGet = null;
        BindingCommand viewModelUserInfo = null;

        // 0xff covers every bit set from outside; with none of them set, no value is read and no
        // view is written.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is hasUnread (0x1) plus view-model swap (0x40) plus full invalidation (0x80);
            // each group below pairs its own field bit with 0x40 and 0x80 the same way, e.g. 0xc2
            // for serviceMobile.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean viewModelRedCircle = viewModel != null ? viewModel.hasUnread : null;
                // Registering under id 0 routes later changes of this field back through
                // onFieldChange case 0 and bit 0x1; with a null view model the value passed is
                // null.
                updateRegistration(0, viewModelRedCircle);

                // A missing view model or field reads as false, so the red circle is GONE;
                // hasUnread true gives VISIBLE, applied to redCircleButton under the same mask.
                boolean viewModelRedCircleBool = viewModelRedCircle != null ? viewModelRedCircle.get() : false;
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelRedCircleBool) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                viewModelRedCircleVisibility = viewModelRedCircleBool ? View.VISIBLE : View.GONE;
            }
            // Commands are re-read only on a view-model swap or full invalidation because they are
            // not registered for changes; with a null view model they all stay null and null is
            // passed to every click binding.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelUserInfo = viewModel.userInfoCommand;
                viewModelInvite = viewModel.inviteCommand;
                viewModelGuide = viewModel.guideCommand;
                viewModelQrCode = viewModel.qrCodeCommand;
                viewModelCustomization = viewModel.customizationCommand;
                viewModelExperience = viewModel.experienceCommand;
                viewModelReload = viewModel.reloadCommand;
                viewModelSetting = viewModel.settingCommand;
                viewModelInformation = viewModel.informationCommand;
                viewModelPlaceholder = viewModel.placeholderCommand;
                viewModelWallet = viewModel.walletCommand;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelPhone = viewModel != null ? viewModel.serviceMobile : null;
                // Same pattern as hasUnread: register under id 1, then read the current value,
                // which is null when the view model or field is missing.
                updateRegistration(1, viewModelPhone);
                viewModelPhoneGet = viewModelPhone != null ? viewModelPhone.get() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelCircleUrl = viewModel != null ? viewModel.imgUrl : null;
                updateRegistration(2, viewModelCircleUrl);
                viewModelCircleUrlGet = viewModelCircleUrl != null ? viewModelCircleUrl.get() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelSignature = viewModel != null ? viewModel.slogan : null;
                updateRegistration(3, viewModelSignature);
                viewModelSignatureGet = viewModelSignature != null ? viewModelSignature.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> viewModelIvIfVip = viewModel != null ? viewModel.vipLevel : null;
                updateRegistration(4, viewModelIvIfVip);

                // safeUnbox turns a null Integer into 0, so a missing view model, a null vipLevel
                // or level 0 all hide the icon; level 3 shows it.
                boolean viewModelIvIfVipEqualsZero = ViewDataBinding.safeUnbox(viewModelIvIfVip != null ? viewModelIvIfVip.get() : null) == 0;
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelIvIfVipEqualsZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                viewModelIvIfVipVisibility = viewModelIvIfVipEqualsZero ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelName = viewModel != null ? viewModel.userName : null;
                updateRegistration(5, viewModelName);
                viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            }
        }
        // Apply phase: each view is written only when its mask matches, so a lone serviceMobile
        // change (dirtyFlags 0x2) touches phoneText and nothing else.
        if ((dirtyFlags & 0xc4L) != 0) {
            ImageBindingAdapter.setImagecircl(this.avatarView, viewModelCircleUrlGet, 0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The eleven click bindings share mask 0xc0 because every command comes from the
            // view-model read above, with no per-field bit.
            ViewBindingAdapter.onClickCommand(this.informationView, viewModelInformation, false);
            ViewBindingAdapter.onClickCommand(this.settingView, viewModelSetting, false);
            ViewBindingAdapter.onClickCommand(this.qrCodeView, viewModelQrCode, false);
            ViewBindingAdapter.onClickCommand(this.layoutFirst, viewModelCustomization, false);
            ViewBindingAdapter.onClickCommand(this.layoutSecond, viewModelWallet, false);
            ViewBindingAdapter.onClickCommand(this.layoutThird, viewModelPlaceholder, false);
            ViewBindingAdapter.onClickCommand(this.layoutFourth, viewModelExperience, false);
            ViewBindingAdapter.onClickCommand(this.layoutFifth, viewModelInvite, false);
            ViewBindingAdapter.onClickCommand(this.layoutSixth, viewModelGuide, false);
            ViewBindingAdapter.onClickCommand(this.layoutSeventh, viewModelReload, false);
            ViewBindingAdapter.onClickCommand(this.userInfoView, viewModelUserInfo, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Written under the same 0xd0 mask that computed the visibility, so the initial 0 is
            // never applied.
            this.vipIcon.setVisibility(viewModelIvIfVipVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, viewModelSignatureGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Same pairing for the red circle: computed and applied under 0xc1.
            this.redCircleButton.setVisibility(viewModelRedCircleVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelNameGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
