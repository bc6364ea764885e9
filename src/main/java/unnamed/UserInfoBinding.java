/*
 * Data-binding class for a user-info settings layout: it shows profile values in selection rows
 * and wires clicks on rows and images to view-model commands. Four observable fields are
 * registered as local fields 0 to 3: the user record, the home address, education and the current
 * address. Each field's change callback sets one dirty bit; setViewModel and invalidateAll set
 * bits of their own. executeBindings takes and clears the bits under the lock, re-reads only the
 * groups whose masks match, re-registers the observed fields, and then pushes text, images and
 * commands into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.ui.setting.viewModel.UserInfoViewModel;
import com.galnevik.zpzz.widget.CommonSelectionView;
import androidx.databinding.DataBindingComponent;
import com.galnevik.zpzz.R;

public class UserInfoBinding extends UserInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final CommonSelectionView jobRow;

    private final CommonSelectionView educationRow;

    private final ImageView avatarView;

    private final CommonSelectionView nameRow;

    private final CommonSelectionView genderRow;

    private final CommonSelectionView birthdayRow;

    private final CommonSelectionView cardNoRow;

    private final CommonSelectionView nowAddressRow;

    private final CommonSelectionView homeAddressRow;

    private final CommonSelectionView sloganRow;

    // bits 0-3: observed fields, bit 4: view model, bit 5: full rebind
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the switch button needs an id lookup. Its slot 14 is the highest index, which is
        // why the bindings array has 15 slots.
        sViewsWithIds.put(R.id.switch_button, 14);
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The count of 4 matches the four updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (SwitchButton) bindings[14]
            , (View) bindings[12]
            );
        // headView is bindings[1], handed to the base class above. Its tag is cleared here along
        // with the views kept in this class.
        this.headView.setTag(null);
        // The included toolbar is bound when its view exists, but the resulting binding is not
        // stored.
        if (bindings[13] != null) {
            IncludeToolbarBinding.bind((View) bindings[13]);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jobRow = (CommonSelectionView) bindings[10];
        this.jobRow.setTag(null);
        this.educationRow = (CommonSelectionView) bindings[11];
        this.educationRow.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.nameRow = (CommonSelectionView) bindings[3];
        this.nameRow.setTag(null);
        this.genderRow = (CommonSelectionView) bindings[4];
        this.genderRow.setTag(null);
        this.birthdayRow = (CommonSelectionView) bindings[5];
        this.birthdayRow.setTag(null);
        this.cardNoRow = (CommonSelectionView) bindings[6];
        this.cardNoRow.setTag(null);
        this.nowAddressRow = (CommonSelectionView) bindings[7];
        this.nowAddressRow.setTag(null);
        this.homeAddressRow = (CommonSelectionView) bindings[8];
        this.homeAddressRow.setTag(null);
        this.sloganRow = (CommonSelectionView) bindings[9];
        this.sloganRow.setTag(null);
        this.birthdayView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass fills every row even without a
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every group mask (0x31, 0x30, 0x32, 0x34, 0x38)
                // contains it, so a full invalidation refreshes every view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UserInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 also appears in every group mask, so a new view model refreshes all values,
            // re-registers all four fields and rebinds all commands.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration: 0 is the user record, 1 the
        // home address, 2 education and 3 the current address. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((ObservableField<com.galnevik.zpzz.bean.UserResponse>) object, fieldId);
            case 1 :
                return onChangeViewModelHomeAddress((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEducation((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNowAddress((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(ObservableField<com.galnevik.zpzz.bean.UserResponse> viewModelUserInfo, int fieldId) {
        // Only field id 0 is handled here. Any other id returns false and leaves the dirty bits
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeAddress(ObservableField<java.lang.String> viewModelHomeAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEducation(ObservableField<java.lang.String> viewModelEducation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNowAddress(ObservableField<java.lang.String> viewModelNowAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the bits under the lock keeps any change that arrives during
            // this pass for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHomeAddressGet = null;
        boolean viewModelUserInfoGetGend = false;
        java.lang.String viewModelUserInfoGetJob = null;
        BindingCommand viewModelSloganClickCommand = null;
        java.lang.String viewModelUserInfoGetName = null;
        BindingCommand viewModelSloganSaveCommand = null;
        BindingCommand viewModelHeadClickCommand = null;
        BindingCommand viewModelEducationClickCommand = null;
        com.galnevik.zpzz.bean.UserResponse viewModelUserInfoGet = null;
        BindingCommand viewModelAddressClickCommand = null;
        BindingCommand viewModelBirthdayClickCommand = null;
        java.lang.String viewModelUserInfoGetImgU = null;
        BindingCommand viewModelGenderClickCommand = null;
        BindingCommand viewModelJobClickCommand = null;
        BindingCommand viewModelJobSaveCommand = null;
        BindingCommand viewModelCardNoClickCommand = null;
        java.lang.String viewModelUserInfoGetCard = null;
        java.lang.String viewModelUserInfoGetBirt = null;
        int viewModelUserInfoGetGend2 = 0;
        java.lang.String viewModelUserInfoGetSlog = null;
        java.lang.String viewModelEducationTextGet = null;
        java.lang.String genderStr = null;
        java.lang.String viewModelNowAddressGet = null;
        BindingCommand viewModelNameClickCommand = null;
        androidx.databinding.ObservableField<com.galnevik.zpzz.bean.UserResponse> viewModelUserInfo = null;

        UserInfoViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEducation = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNowAddress = null;

        // 0x3f covers all six tracked bits, so a pass with none of them set reads no values.
        if ((dirtyFlags & 0x3fL) != 0) {

            // This group runs when the user record, the view model, or everything changed, which
            // is mask 0x31.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            viewModelUserInfo = viewModel.userField;
                        }
                        // Registering on each matching pass makes the binding observe the field of
                        // the current view model; when the view model is null, null is registered.
                        updateRegistration(0, viewModelUserInfo);

                        if (viewModelUserInfo != null) {
                            viewModelUserInfoGet = viewModelUserInfo.get();
                        }

                        // With no record, every text stays null and the gender code stays 0.
                        if (viewModelUserInfoGet != null) {
                            viewModelUserInfoGetGend2 = viewModelUserInfoGet.getGender();
                            viewModelUserInfoGetImgU = viewModelUserInfoGet.getImgUrl();
                            viewModelUserInfoGetBirt = viewModelUserInfoGet.getBirthday();
                            viewModelUserInfoGetSlog = viewModelUserInfoGet.getSlogan();
                            viewModelUserInfoGetJob = viewModelUserInfoGet.getJob();
                            viewModelUserInfoGetCard = viewModelUserInfoGet.getCardNo();
                            viewModelUserInfoGetName = viewModelUserInfoGet.getName();
                        }

                        viewModelUserInfoGetGend = (viewModelUserInfoGetGend2) == (2);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelUserInfoGetGend) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                        // Gender code 2 selects the first fixed label. Any other code, including 0
                        // for a missing record, selects the second.
                        genderStr = ((viewModelUserInfoGetGend2) == (2)) ? ("\u5973") : ("\u7537");
            }

            // Commands are not observable, so they are re-read only on a view-model change or a
            // full rebind (mask 0x30).
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelJobClickCommand = viewModel.jobClickCommand;
                    viewModelJobSaveCommand = viewModel.jobSaveCommand;
                    viewModelNameClickCommand = viewModel.nameClickCommand;
                    viewModelCardNoClickCommand = viewModel.cardNoClickCommand;
                    viewModelAddressClickCommand = viewModel.addressClickCommand;
                    viewModelEducationClickCommand = viewModel.educationClickCommand;
                    viewModelBirthdayClickCommand = viewModel.birthdayClickCommand;
                    viewModelSloganSaveCommand = viewModel.sloganSaveCommand;
                    viewModelHeadClickCommand = viewModel.headClickCommand;
                    viewModelSloganClickCommand = viewModel.sloganClickCommand;
                    viewModelGenderClickCommand = viewModel.genderClickCommand;
                }
            }

            // Each string field follows the same steps: fetch it from the view model, re-register
            // it in its own slot, then read its current value. A change to one field touches only
            // its own group.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            viewModelHomeAddress = viewModel.scAddressText;
                        }
                        updateRegistration(1, viewModelHomeAddress);

                        if (viewModelHomeAddress != null) {
                            viewModelHomeAddressGet = viewModelHomeAddress.get();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            viewModelEducation = viewModel.educationText;
                        }
                        updateRegistration(2, viewModelEducation);

                        if (viewModelEducation != null) {
                            viewModelEducationTextGet = viewModelEducation.get();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            viewModelNowAddress = viewModel.addressText;
                        }
                        updateRegistration(3, viewModelNowAddress);

                        if (viewModelNowAddress != null) {
                            viewModelNowAddressGet = viewModelNowAddress.get();
                        }
            }
        }

        // These setters run only under 0x31, so a change to an address or education field does not
        // reassign the profile rows. The image goes to headView, the base-class view.
        if ((dirtyFlags & 0x31L) != 0) {
            ImageBindingAdapter.setImagecircl(this.headView, viewModelUserInfoGetImgU, 0);
            CommonSelectionView.setRightText(this.birthdayRow, viewModelUserInfoGetBirt);
            CommonSelectionView.setRightText(this.cardNoRow, viewModelUserInfoGetCard);
            CommonSelectionView.setRightText(this.genderRow, genderStr);
            CommonSelectionView.setRightText(this.jobRow, viewModelUserInfoGetJob);
            CommonSelectionView.setRightText(this.nameRow, viewModelUserInfoGetName);
            CommonSelectionView.setRightText(this.sloganRow, viewModelUserInfoGetSlog);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // avatarView and headView both receive the head click command.
            ViewBindingAdapter.onClickCommand(this.avatarView, viewModelHeadClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.birthdayRow, viewModelBirthdayClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.birthdayView, viewModelSloganSaveCommand, false);
            ViewBindingAdapter.onClickCommand(this.cardNoRow, viewModelCardNoClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.educationRow, viewModelEducationClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.genderRow, viewModelGenderClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.headView, viewModelHeadClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.homeAddressRow, viewModelJobSaveCommand, false);
            ViewBindingAdapter.onClickCommand(this.jobRow, viewModelJobClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.nameRow, viewModelNameClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.nowAddressRow, viewModelAddressClickCommand, false);
            ViewBindingAdapter.onClickCommand(this.sloganRow, viewModelSloganClickCommand, false);
        }
        // Each of these rows refreshes under its own bit or the shared bits. For example, a
        // home-address change (0x2) matches 0x32 but not 0x38 or 0x34.
        if ((dirtyFlags & 0x38L) != 0) {
            CommonSelectionView.setRightText(this.nowAddressRow, viewModelNowAddressGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CommonSelectionView.setRightText(this.homeAddressRow, viewModelHomeAddressGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CommonSelectionView.setRightText(this.educationRow, viewModelEducationTextGet);
        }
    }

}
