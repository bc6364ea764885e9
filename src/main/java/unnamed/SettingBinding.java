/*
 * Binds the settings screen to a SettingViewModel; the screen is a scroll view with a column of
 * CommonSelectionView rows, a cancel-account Button and an included toolbar. Every row gets a
 * click command from the view model. Four rows also show right-hand text: three take it from
 * observable string fields (mobile, cacheSize, version) and one from phone(). Setting the view
 * model, or a change to any watched field, sets a bit in mDirtyFlags. executeBindings then
 * re-reads and reapplies only the parts those bits cover.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.widget.CommonSelectionView;
import androidx.databinding.DataBindingComponent;

public class SettingBinding extends SettingBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final CommonSelectionView mboundView10;
    private final CommonSelectionView mboundView11;
    private final CommonSelectionView mboundView12;
    private final CommonSelectionView mboundView3;
    private final CommonSelectionView mboundView5;
    private final CommonSelectionView mboundView6;
    private final CommonSelectionView mboundView7;
    private final CommonSelectionView mboundView8;
    private final CommonSelectionView mboundView9;

    /**
     * -1 marks every bit dirty; invalidateAll in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 to 13 are views of this layout and 14 is the included toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields watched, matching the three cases in
        // onFieldChange; slots 13, 4 and 2 become the base class's cancel button, mobile row and
        // second item row.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[13]
            , (CommonSelectionView) bindings[4]
            , (CommonSelectionView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, now that each one is held in a
        // field.
        this.cancelAccountButton.setTag(null);
        this.mobileView.setTag(null);
        this.item2View.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CommonSelectionView) bindings[10];
        this.mboundView10.setTag(null);
        // The toolbar include is bound when it is present, but its binding is not stored.
        if (bindings[14] != null) {
            IncludeToolbarBinding.bind((android.view.View) bindings[14]);
        }
        this.mboundView11 = (CommonSelectionView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CommonSelectionView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (CommonSelectionView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (CommonSelectionView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CommonSelectionView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CommonSelectionView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CommonSelectionView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CommonSelectionView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-pass bit 0x10 is left set; every mask tested in executeBindings
                // includes it, so the next pass rebuilds everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((com.galnevik.zpzz.ui.setting.viewModel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galnevik.zpzz.ui.setting.viewModel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x8 is part of the 0x18, 0x19, 0x1a and 0x1c masks, so a new view model causes
                // the commands, the phone text and all three observed fields to be re-read and
                // re-registered.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 is viewModel.mobile, 1
        // is viewModel.cacheSize and 2 is viewModel.version; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelClearCache((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVersions((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observed object
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the mobile part as stale; returning true makes the base class
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearCache(androidx.databinding.ObservableField<java.lang.String> ViewModelClearCache
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only within masks 0x1f and 0x1a, so only the cache row text is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersions(androidx.databinding.ObservableField<java.lang.String> ViewModelVersions
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls only within masks 0x1f and 0x1c, so only the version row text
                    // is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a field change during the pass
            // sets a new bit for the next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galnevik.zpzz.ui.setting.viewModel.SettingViewModel viewModel = mViewModel;
        ObservableField<String> viewModelMobile = null;
        ObservableField<String> viewModelClearCache = null;
        ObservableField<String> viewModelVersions = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelMobileGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelClearCacheGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelVersionsGet = null;
        String viewModelPhone = null;
        BindingCommand viewModelCancelAccountCommand = null;
        BindingCommand viewModelMobileCommand = null;
        BindingCommand viewModelItem2Command = null;
        BindingCommand viewModelVersionsCommand = null;
        BindingCommand viewModelClearCacheCommand = null;
        BindingCommand viewModelPhoneCommand = null;
        BindingCommand viewModelItem3Command = null;
        BindingCommand viewModelItem5Command = null;
        BindingCommand viewModelItem6Command = null;
        BindingCommand viewModelItem7Command = null;
        BindingCommand viewModelItem8Command = null;
        BindingCommand viewModelItem9Command = null;

        // 0x1f covers all five bits; when no bit is set, every value stays null and none of the
        // apply steps below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Commands and phone() are read only for a new view model or a full pass; phone() is a
            // plain call with no listener, so its text changes only then.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        viewModelItem3Command = viewModel.shippingAddressCommand;
                        // read viewModel.versionsCommand
                        viewModelVersionsCommand = viewModel.versionsCommand;
                        viewModelMobileCommand = viewModel.bindCommand;
                        viewModelPhoneCommand = viewModel.logoutCommand;
                        viewModelItem5Command = viewModel.privacyManageCommand;
                        // read viewModel.clearCacheCommand
                        viewModelClearCacheCommand = viewModel.clearCacheCommand;
                        viewModelItem2Command = viewModel.userInfoCommand;
                        viewModelItem6Command = viewModel.feedbackCommand;
                        viewModelItem7Command = viewModel.userAgreementCommand;
                        // read viewModel.phone()
                        viewModelPhone = viewModel.phone();
                        viewModelItem8Command = viewModel.privacyPolicyCommand;
                        viewModelItem9Command = viewModel.aboutUsCommand;
                        // read viewModel.cancelAccountCommand
                        viewModelCancelAccountCommand = viewModel.cancelAccountCommand;
                    }
            }
            // Mobile text is read on its own change, a new view model or a full pass;
            // re-registering slot 0 moves the listener to the current field, or removes it when
            // the view model is null.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mobile
                            viewModelMobile = viewModel.mobile;
                        }
                        updateRegistration(0, viewModelMobile);


                        // A null field leaves the text null, and that null is passed to
                        // setRightText unchanged.
                        if (viewModelMobile != null) {
                            // read viewModel.mobile.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelMobileGet = viewModelMobile.get();
                        }
            }
            // Same steps as for mobile, applied to cacheSize in slot 1 and gated by bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            viewModelClearCache = viewModel.cacheSize;
                        }
                        updateRegistration(1, viewModelClearCache);


                        if (viewModelClearCache != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelClearCacheGet = viewModelClearCache.get();
                        }
            }
            // Same steps again, applied to version in slot 2 and gated by bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            viewModelVersions = viewModel.version;
                        }
                        updateRegistration(2, viewModelVersions);


                        if (viewModelVersions != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelVersionsGet = viewModelVersions.get();
                        }
            }
        }
        // Example: a new view model makes dirtyFlags 0x8; 0x8 & 0x18 is nonzero, so every click
        // command and the phone text are set, and the three text blocks below run as well.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.onClickCommand(this.cancelAccountButton, viewModelCancelAccountCommand, false);
            ViewBindingAdapter.onClickCommand(this.mobileView, viewModelMobileCommand, false);
            ViewBindingAdapter.onClickCommand(this.item2View, viewModelItem2Command, false);
            ViewBindingAdapter.onClickCommand(this.mboundView10, viewModelVersionsCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView11, viewModelClearCacheCommand, false);
            // mboundView12 receives both the phone text and the logout command.
            CommonSelectionView.setRightText(this.mboundView12, viewModelPhone);
            ViewBindingAdapter.onClickCommand(this.mboundView12, viewModelPhoneCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView3, viewModelItem3Command, false);
            ViewBindingAdapter.onClickCommand(this.mboundView5, viewModelItem5Command, false);
            ViewBindingAdapter.onClickCommand(this.mboundView6, viewModelItem6Command, false);
            ViewBindingAdapter.onClickCommand(this.mboundView7, viewModelItem7Command, false);
            ViewBindingAdapter.onClickCommand(this.mboundView8, viewModelItem8Command, false);
            ViewBindingAdapter.onClickCommand(this.mboundView9, viewModelItem9Command, false);
        }
        // Example: if only cacheSize changed, dirtyFlags is 0x2; 0x2 & 0x19 and 0x2 & 0x1c are
        // both 0, so this block and the version row are skipped and only the cache row is updated.
        if ((dirtyFlags & 0x19L) != 0) {
            CommonSelectionView.setRightText(this.mobileView, androidxDatabindingViewDataBindingSafeUnboxViewModelMobileGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CommonSelectionView.setRightText(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelVersionsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CommonSelectionView.setRightText(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxViewModelClearCacheGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.cacheSize
        flag 2 (0x4L): viewModel.version
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
