/*
 * Keeps a form of eight selection rows, an avatar, two icons and a bottom bar in step with a
 * FamilyDetailsAddViewModel. The constructor takes the views from the inflated layout and calls
 * invalidateAll, which schedules the first executeBindings. Each of the view model's thirteen
 * observable fields owns one bit in mDirtyFlags. onFieldChange sends a change to the matching
 * onChange method, which sets that bit; setViewModel and invalidateAll set two further bits that
 * force every block to run. executeBindings copies and clears the bits under the lock, re-reads
 * and re-registers only the affected fields, then pushes text, visibility, the disable-goto flag,
 * images and click commands into the views.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsAddViewModel;
import com.galnevik.zpzz.widget.CommonSelectionView;
import com.galnevik.zpzz.R;

/**
 * Inherits avatarView, backView and viewModel from BaseDataBinding and writes to them directly.
 * The constructor hands the base class the image view, switch button and view found at slots 3, 17
 * and 15.
 */
public class FamilyDetailsAddBinding extends BaseDataBinding{

    /**
     * Null, so mapBindings gets no table of included layouts. The toolbar at slot 16 is bound
     * separately in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots here. Only the switch
        // button does, at slot 17, which is the last of the 18 slots the constructor asks
        // mapBindings to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_button, 17);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with
     * 16384. Bits: 1 avatar, 2 cardNo, 4 imageUrl, 8 mobile, 16 isShow, 32 saveShow, 64
     * ifBindRegister, 128 scAddressText, 256 birthday, 512 job, 1024 education, 2048 addressText,
     * 4096 name, 8192 new view model, 16384 invalidateAll. Each field bit is 1 shifted left by
     * that field's local id in onFieldChange. The field is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout linearRoot;
    private final RelativeLayout relativeRoot;
    /**
     * Each selection row shows one view-model string through setRightText and takes one click
     * command. executeBindings sets the pairing, and it does not follow the ordinal names.
     */
    private final CommonSelectionView firstSelection;
    private final CommonSelectionView secondSelection;
    private final CommonSelectionView thirdSelection;
    private final CommonSelectionView fourthSelection;

    /**
     * Hidden when isShow is true and shown when it is false or absent.
     */
    private final RelativeLayout bottomLayout;
    /**
     * Runs submitCommand when clicked, and is hidden when saveShow is true.
     */
    private final TextView textView;
    /**
     * Runs clickImageCommand when clicked.
     */
    private final ImageView ivLeft;
    /**
     * Shown only when ifBindRegister holds exactly 1. Clicks run userCommand.
     */
    private final ImageView ivRight;
    private final CommonSelectionView fifthSelection;
    private final CommonSelectionView sixthSelection;
    private final CommonSelectionView seventhSelection;
    private final CommonSelectionView eighthSelection;


    /**
     * mapBindings walks root and fills an array of 18 view slots, placing the switch button at
     * slot 17 by its id. The private constructor then takes every view from that array.
     */
    public FamilyDetailsAddBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        18,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    /**
     * The count 13 matches the local field ids 0 to 12 that updateRegistration and onFieldChange
     * use. Every slot index read here must match the layout's view order. Slot 16 is the only one
     * checked for null before use.
     */
    private FamilyDetailsAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                13,
                (ImageView) bindings[3],
                (SwitchButton) bindings[17],
                (View) bindings[15]
        );
        // Clearing the tag of each mapped view drops the marker that the processed layout gave it
        // for mapBindings.
        avatarView.setTag(null);
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.firstSelection = (CommonSelectionView) bindings[10];
        this.firstSelection.setTag(null);

        // Binds the toolbar include only when slot 16 holds a view. The returned binding is not
        // stored in any field.
        if ( null != bindings[16]) {
            IncludeToolbarBinding.bind((View) bindings[16]);
        }

        secondSelection = (CommonSelectionView) bindings[11];
        secondSelection.setTag(null);
        thirdSelection = (CommonSelectionView) bindings[12];
        thirdSelection.setTag(null);
        fourthSelection = (CommonSelectionView)bindings[13];
        fourthSelection.setTag(null);

        bottomLayout = (RelativeLayout) bindings[14];
        bottomLayout.setTag(null);
        textView = (TextView) bindings[2];
        textView.setTag(null);
        ivLeft = (ImageView) bindings[4];
        ivLeft.setTag(null);
        ivRight = (ImageView) bindings[5];
        ivRight.setTag(null);
        fifthSelection = (CommonSelectionView)bindings[6];
        fifthSelection.setTag(null);
        sixthSelection =(CommonSelectionView) bindings[7];
        sixthSelection.setTag(null);
        seventhSelection = (CommonSelectionView)bindings[8];
        seventhSelection.setTag(null);
        eighthSelection = (CommonSelectionView)bindings[9];
        eighthSelection.setTag(null);
        backView.setTag(null);

        // Stores this binding on root so it can be looked up again from the view.
        setRootTag(root);
        // Sets only bit 16384 and requests the first executeBindings, so every view is filled once
        // even before a view model is set. With no view model, every row text binds to null,
        // bottomLayout and textView stay visible, and ivRight is hidden.
        invalidateAll();
    }

    /**
     * Each onChange method follows one pattern. fieldId 0 means the whole observable changed, so
     * the method sets its own bit under the lock and returns true, which makes the base class
     * request a rebind. Any other fieldId returns false and changes nothing. Birthday owns bit 256
     * and feeds seventhSelection.
     */
    private boolean onChangeViewModelBirthdays(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Education owns bit 1024, and its text goes to fourthSelection.
     */
    private boolean onChangeViewModelEducation(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * scAddressText owns bit 128, and its text goes to secondSelection.
     */
    private boolean onChangeViewModelHomeAddress(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * ifBindRegister owns bit 64, which decides ivRight's visibility.
     */
    private boolean onChangeViewModelIfBindRegister(ObservableField<Integer> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * isShow owns bit 16, which drives bottomLayout and the disable-goto flag of all eight rows.
     */
    private boolean onChangeViewModelIsShow(ObservableBoolean field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The avatar Bitmap owns bit 1 and is drawn into avatarView.
     */
    private boolean onChangeViewModelIvUrl(ObservableField<Bitmap> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * imageUrl owns bit 4 and is also drawn into avatarView, with a default placeholder.
     */
    private boolean onChangeViewModelIvUrlString(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * addressText owns bit 2048, and its text goes to firstSelection.
     */
    private boolean onChangeViewModelNowAddress(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * saveShow owns bit 32, which decides textView's visibility.
     */
    private boolean onChangeViewModelSaveShow(ObservableField<Boolean> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * cardNo owns bit 2, and its text goes to eighthSelection.
     */
    private boolean onChangeViewModelTvCardNo(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Job owns bit 512, and its text goes to thirdSelection.
     */
    private boolean onChangeViewModelTvJob(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Mobile owns bit 8, and its text goes to sixthSelection.
     */
    private boolean onChangeViewModelTvMobile(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Name owns bit 4096, and its text goes to fifthSelection.
     */
    private boolean onChangeViewModelTvName(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs when a rebind is due. It reads values for the dirty fields first, then the commands,
     * then writes to the views. A write block runs only when its mask matches, so an untouched
     * view keeps what an earlier pass gave it.
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets a fresh
        // bit and schedules another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int viewModelIsShowViewGONE0 = 0;
        int viewModelSaveShowViewGONE0 = 0;
        android.graphics.Bitmap viewModelAvatarGet3 = null;
        java.lang.String viewModelAddressTextGet7 = null;
        java.lang.String viewModelImageUrlGet2 = null;
        java.lang.String viewModelEducationGet10 = null;
        BindingCommand viewModelJobCommand = null;
        BindingCommand viewModelLivingCommand  = null;
        java.lang.String viewModelJobGet9  = null;
        BindingCommand viewModelBackCommand  = null;
        java.lang.String viewModelBirthdayGet8 = null;
        boolean viewModelIsShowGet4 = false;
        BindingCommand viewModelClickImageCommand  = null;
        java.lang.String viewModelMobileGet3 = null;
        BindingCommand viewModelEducationCommand  = null;
        int viewModelIfBindRegisterViewGONE0 = 0;
        BindingCommand viewModelBirthdayCommand  = null;
        java.lang.String viewModelNameGet12 = null;
        BindingCommand viewModelCityAddressCommand  = null;
        BindingCommand viewModelCardNoCommand  = null;
        BindingCommand viewModelNameCommand  = null;
        java.lang.String viewModelScAddressTextGet11 = null;
        java.lang.String viewModelCardNoGet1 = null;
        BindingCommand viewModelUserCommand  = null;
        BindingCommand viewModelMobileCommand  = null;
        BindingCommand viewModelSubmitCommand  = null;
        ObservableField<android.graphics.Bitmap> viewModelAvatarImageUrlGet2 = null;
        com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsAddViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelSaveShowGet5 = null;
        int viewModelIfBindRegisterViewGONE1 =0;
        ObservableField<String> viewModelTvCardNo = null;
        ObservableField<String> viewModelIvUrlString = null;
        ObservableField<String> viewModelTvMobile = null;
        ObservableBoolean viewModelIsShow = null;
        ObservableField<Boolean> viewModelSaveShow = null;
        boolean viewModelSaveShowSafeUnbox = false;
        ObservableField<Integer> viewModelIfBindRegister = null;
        java.lang.Integer viewModelIfBindRegisterGet = null;
        boolean viewModelIfBindRegisterIsOne = false;
        ObservableField<String> viewModelHomeAddress = null;
        ObservableField<String> viewModelBirthdays = null;
        ObservableField<String> viewModelTvJob = null;
        ObservableField<String> viewModelEducation = null;
        ObservableField<String> viewModelNowAddress = null;
        ObservableField<String> viewModelTvName = null;

        // After the copy only bits 0 to 14 can be set, and 0x7fff covers all of them, so this
        // block runs whenever anything is pending.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block's mask is its own bit plus 0x2000 and 0x4000. For example, 0x6001 runs
            // for an avatar change, a new view model or invalidateAll, while a change that sets
            // only the mobile bit 8 skips it.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With a null view model the observable stays null, updateRegistration below
                    // drops any listener in slot 0, and the bitmap passed on stays null.
                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatarImageUrlGet2 = viewModel.avatar;


                    }
                    // Registering on every pass moves the listener for slot 0 onto the current
                    // view model's field. The slot number must equal the onFieldChange case that
                    // maps back to bit 1.
                    updateRegistration(0, viewModelAvatarImageUrlGet2);


                    if (viewModelAvatarImageUrlGet2 != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet3 = viewModelAvatarImageUrlGet2.get();
                    }
            }

            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNo
                        viewModelTvCardNo = viewModel.cardNo;


                    }
                    updateRegistration(1, viewModelTvCardNo);


                    if (viewModelTvCardNo != null) {
                        // read viewModel.cardNo.get()
                        viewModelCardNoGet1 = viewModelTvCardNo.get();
                    }
            }

            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelIvUrlString = viewModel.imageUrl;


                    }
                    updateRegistration(2, viewModelIvUrlString);


                    if (viewModelIvUrlString != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet2 = viewModelIvUrlString.get();
                    }
            }

            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelTvMobile = viewModel.mobile;


                    }
                    updateRegistration(3, viewModelTvMobile);


                    if (viewModelTvMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGet3 = viewModelTvMobile.get();
                    }
            }

            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShow
                        viewModelIsShow = viewModel.isShow;


                    }
                    updateRegistration(4, viewModelIsShow);


                    if (viewModelIsShow != null) {
                        // read viewModel.isShow.get()
                        viewModelIsShowGet4 = viewModelIsShow.get();
                    }
                // This branch only sets bits above 0x4000 in the local copy. mDirtyFlags is not
                // touched, and the visibility is computed just below.
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelIsShowGet4) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.isShow.get() ? View.GONE : View.VISIBLE
                    viewModelIsShowViewGONE0 = viewModelIsShowGet4 ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveShow
                        viewModelSaveShow = viewModel.saveShow;


                    }
                    updateRegistration(5, viewModelSaveShow);


                    if (viewModelSaveShow != null) {
                        // read viewModel.saveShow.get()
                        viewModelSaveShowGet5 = viewModelSaveShow.get();
                    }
                // safeUnbox turns a null Boolean into false, so an empty saveShow leaves textView
                // visible.
                viewModelSaveShowSafeUnbox = ViewDataBinding.safeUnbox(viewModelSaveShowGet5);
                if((dirtyFlags & 0x6020L) != 0) {
                    if(viewModelSaveShowSafeUnbox) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.saveShow.get() ? View.GONE : View.VISIBLE
                    viewModelSaveShowViewGONE0 = viewModelSaveShowSafeUnbox ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ifBindRegister
                        viewModelIfBindRegister = viewModel.ifBindRegister;


                    }
                    updateRegistration(6, viewModelIfBindRegister);

                    if (viewModelIfBindRegister != null) {
                        // read viewModel.ifBindRegister.get()
                        viewModelIfBindRegisterGet = viewModelIfBindRegister.get();
                    }
                // safeUnbox turns null into 0. For example, 1 shows ivRight, while null, 0 or 2
                // hide it.
                viewModelIfBindRegisterViewGONE1 = ViewDataBinding.safeUnbox(viewModelIfBindRegisterGet);
                viewModelIfBindRegisterIsOne = viewModelIfBindRegisterViewGONE1 == 1;
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelIfBindRegisterIsOne) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(viewModel.ifBindRegister.get()) == 1 ? View.VISIBLE : View.GONE
                    viewModelIfBindRegisterViewGONE0 = viewModelIfBindRegisterIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scAddressText
                        viewModelHomeAddress = viewModel.scAddressText;


                    }
                    updateRegistration(7, viewModelHomeAddress);


                    if (viewModelHomeAddress != null) {
                        // read viewModel.scAddressText.get()
                        viewModelScAddressTextGet11 = viewModelHomeAddress.get();
                    }
            }

            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthdays = viewModel.birthday;


                    }
                    updateRegistration(8, viewModelBirthdays);


                    if (viewModelBirthdays != null) {
                        // read viewModel.birthday.get()
                        viewModelBirthdayGet8 = viewModelBirthdays.get();
                    }
            }

            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.job
                        viewModelTvJob = viewModel.job;


                    }
                    updateRegistration(9, viewModelTvJob);


                    if (viewModelTvJob != null) {
                        // read viewModel.job.get()
                        viewModelJobGet9 = viewModelTvJob.get();
                    }
            }

            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.education
                        viewModelEducation = viewModel.education;


                    }
                    updateRegistration(10, viewModelEducation);


                    if (viewModelEducation != null) {
                        // read viewModel.education.get()
                        viewModelEducationGet10 = viewModelEducation.get();
                    }
            }

            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressText
                        viewModelNowAddress = viewModel.addressText;


                    }
                    updateRegistration(11, viewModelNowAddress);


                    if (viewModelNowAddress != null) {
                        // read viewModel.addressText.get()
                        viewModelAddressTextGet7 = viewModelNowAddress.get();
                    }
            }

            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelTvName = viewModel.name;


                    }
                    updateRegistration(12, viewModelTvName);


                    if (viewModelTvName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet12 = viewModelTvName.get();
                    }
            }
        }
        // The commands are plain fields rather than observables, so they are read only when a new
        // view model is set or invalidateAll runs. Replacing a command on the same view model has
        // no effect until one of those happens.
        if ((dirtyFlags & 0x6000L) != 0) {

            if (viewModel != null) {
                // read viewModel.jobCommand
                viewModelJobCommand = viewModel.jobCommand;
                // read viewModel.livingCommand
                viewModelLivingCommand = viewModel.livingCommand;
                // read viewModel.nameCommand
                viewModelNameCommand = viewModel.nameCommand;
                // read viewModel.userCommand
                viewModelUserCommand = viewModel.userCommand;
                // read viewModel.cardNoCommand
                viewModelCardNoCommand = viewModel.cardNoCommand;
                // read viewModel.mobileCommand
                viewModelMobileCommand = viewModel.mobileCommand;
                // read viewModel.cityAddressCommand
                viewModelCityAddressCommand = viewModel.cityAddressCommand;
                // read viewModel.birthdayCommand
                viewModelBirthdayCommand = viewModel.birthdayCommand;
                // read viewModel.backCommand
                viewModelBackCommand = viewModel.backCommand;
                // read viewModel.educationCommand
                viewModelEducationCommand = viewModel.educationCommand;
                // read viewModel.clickImageCommand
                viewModelClickImageCommand = viewModel.clickImageCommand;
                // read viewModel.submitCommand
                viewModelSubmitCommand = viewModel.submitCommand;
            }
        }
        // Both image blocks target avatarView: imageUrl with R.mipmap.ic_avatar_default, and the
        // Bitmap with 0. When both run, as after invalidateAll or a new view model, the Bitmap
        // call is made second.
        if ((dirtyFlags & 0x6004L) != 0) {

            ImageBindingAdapter.setImagecircl(this.avatarView, viewModelImageUrlGet2, R.mipmap.ic_avatar_default);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            ImageBindingAdapter.setImagecircl(this.avatarView, viewModelAvatarGet3, 0);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setRightText(this.firstSelection, viewModelAddressTextGet7);
        }
        // One isShow value drives all eight rows and the bottom bar. True is passed to
        // setDisableGoto on every row and hides bottomLayout; false is passed to every row and
        // shows it.
        if ((dirtyFlags & 0x6010L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setDisableGoto(this.firstSelection, viewModelIsShowGet4);
            com.galnevik.zpzz.widget.CommonSelectionView.setDisableGoto(this.secondSelection, viewModelIsShowGet4);
            com.galnevik.zpzz.widget.CommonSelectionView.setDisableGoto(this.thirdSelection, viewModelIsShowGet4);
            com.galnevik.zpzz.widget.CommonSelectionView.setDisableGoto(this.fourthSelection, viewModelIsShowGet4);
            this.bottomLayout.setVisibility(viewModelIsShowViewGONE0);
            com.galnevik.zpzz.widget.CommonSelectionView.setDisableGoto(this.fifthSelection, viewModelIsShowGet4);
            com.galnevik.zpzz.widget.CommonSelectionView.setDisableGoto(this.sixthSelection, viewModelIsShowGet4);
            com.galnevik.zpzz.widget.CommonSelectionView.setDisableGoto(this.seventhSelection, viewModelIsShowGet4);
            com.galnevik.zpzz.widget.CommonSelectionView.setDisableGoto(this.eighthSelection, viewModelIsShowGet4);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // The pairing follows the fields read above, not the local names. firstSelection gets
            // educationCommand (current-address picker) and shows addressText, secondSelection
            // livingCommand (hometown picker) and scAddressText, thirdSelection jobCommand and job,
            // fourthSelection cityAddressCommand (education picker) and education. ivRight gets
            // userCommand and ivLeft clickImageCommand.
            ViewBindingAdapter.onClickCommand(this.firstSelection, viewModelEducationCommand, false);
            ViewBindingAdapter.onClickCommand(this.secondSelection, viewModelLivingCommand, false);
            ViewBindingAdapter.onClickCommand(this.thirdSelection, viewModelJobCommand, false);
            ViewBindingAdapter.onClickCommand(this.fourthSelection, viewModelCityAddressCommand, false);
            ViewBindingAdapter.onClickCommand(this.textView, viewModelSubmitCommand, false);
            ViewBindingAdapter.onClickCommand(this.ivLeft, viewModelClickImageCommand, false);
            ViewBindingAdapter.onClickCommand(this.ivRight, viewModelUserCommand, false);
            ViewBindingAdapter.onClickCommand(this.fifthSelection, viewModelNameCommand, false);
            ViewBindingAdapter.onClickCommand(this.sixthSelection, viewModelMobileCommand, false);
            ViewBindingAdapter.onClickCommand(this.seventhSelection, viewModelBirthdayCommand, false);
            ViewBindingAdapter.onClickCommand(this.eighthSelection, viewModelCardNoCommand, false);
            ViewBindingAdapter.onClickCommand(this.backView, viewModelBackCommand, false);
        }
        // Runs for a scAddressText change (128) or a whole rebind.
        if ((dirtyFlags & 0x6080L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setRightText(this.secondSelection, viewModelScAddressTextGet11);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setRightText(this.thirdSelection, viewModelJobGet9);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setRightText(this.fourthSelection, viewModelEducationGet10);
        }
        // Writes GONE when saveShow is true, otherwise VISIBLE, including when saveShow is null.
        if ((dirtyFlags & 0x6020L) != 0) {

            this.textView.setVisibility(viewModelSaveShowViewGONE0);
        }
        // Writes VISIBLE only when ifBindRegister equals 1.
        if ((dirtyFlags & 0x6040L) != 0) {

            this.ivRight.setVisibility(viewModelIfBindRegisterViewGONE0);
        }
        // Mask 0x7000 is the name bit 4096 plus the two whole-rebind bits.
        if ((dirtyFlags & 0x7000L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setRightText(this.fifthSelection, viewModelNameGet12);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setRightText(this.sixthSelection, viewModelMobileGet3);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setRightText(this.seventhSelection, viewModelBirthdayGet8);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            com.galnevik.zpzz.widget.CommonSelectionView.setRightText(this.eighthSelection, viewModelCardNoGet1);
        }
    }

    /**
     * Returns true while any bit is set, including the initial all-ones value and a pending whole
     * rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Overwrites instead of OR-ing, because bit 16384 alone already forces every block in
     * executeBindings. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16384L;
        }

        this.requestRebind();
    }

    /**
     * Maps a local field id to its onChange method. The ids here, the slot numbers in
     * updateRegistration and the bits in mDirtyFlags must change together. An unknown id returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelIvUrl((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelTvCardNo((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModelIvUrlString((ObservableField)object, fieldId);
            case 3:
                return this.onChangeViewModelTvMobile((ObservableField)object, fieldId);
            case 4:
                return this.onChangeViewModelIsShow((ObservableBoolean)object, fieldId);
            case 5:
                return this.onChangeViewModelSaveShow((ObservableField)object, fieldId);
            case 6:
                return this.onChangeViewModelIfBindRegister((ObservableField)object, fieldId);
            case 7:
                return this.onChangeViewModelHomeAddress((ObservableField)object, fieldId);
            case 8:
                return this.onChangeViewModelBirthdays((ObservableField)object, fieldId);
            case 9:
                return this.onChangeViewModelTvJob((ObservableField)object, fieldId);
            case 10:
                return this.onChangeViewModelEducation((ObservableField)object, fieldId);
            case 11:
                return this.onChangeViewModelNowAddress((ObservableField)object, fieldId);
            case 12:
                return this.onChangeViewModelTvName((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 1, the same id setViewModel announces. A value of another type
     * makes the cast throw ClassCastException. Any other id returns false so the caller can tell
     * that the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(1 == variableId) {
            this.setViewModel((FamilyDetailsAddViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Sets bit 8192 so every block re-reads from the new view model, including the commands. A
     * null view model is accepted and binds empty values.
     */
    @Override
    public void setViewModel(FamilyDetailsAddViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        // Tells listeners on this binding that property 1 changed, and requestRebind then
        // schedules executeBindings.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }


}
