/*
 * Keeps a family-member form, with avatar, name, relation, ID card, phone, address and birthday
 * rows, in step with a MyFamilyUserAddVM through Android data binding. The constructor maps the
 * inflated view tree into fields and forces a full rebind. Each observable field of the model
 * reports changes through onFieldChange, which sets one bit in mDirtyFlags and lets the base class
 * schedule a rebind. executeBindings then takes and clears those bits under the object's lock,
 * re-reads only the marked fields, moves listeners onto them, and pushes texts, visibilities,
 * click commands and enable states onto the views.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyUserAddVM;
import com.galnevik.zpzz.widget.CommonSelectionView;
import com.galnevik.zpzz.R;

public class MyFamilyUserAddBindingImpl extends MyFamilyUserAddBinding  {

    /**
     * No included layouts are bound through this table; the toolbar include is instead found
     * through its id in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression; include_title goes to slot 15 so the
        // constructor can bind the toolbar include from it.
        sViewsWithIds.put(R.id.include_title, 15);
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Each view field is filled from a fixed slot of the bindings array, and the casts in the
     * constructor fail if the layout puts a different view type in that slot.
     */
    private final android.widget.RelativeLayout layoutHeader;
    private final android.widget.RelativeLayout layoutDelete;
    private final android.widget.LinearLayout layoutBindUser;
    private final Button btnSave;
    private final Button btnDelete;
    private final CommonSelectionView viewBirthday;
    private final ImageView ivAvatar;
    private final CommonSelectionView viewName;
    private final CommonSelectionView viewRelation;
    private final CommonSelectionView viewCardNo;
    private final CommonSelectionView viewMobile;
    private final CommonSelectionView viewAddress;
    private final CommonSelectionView viewBindUser;

    // one bit per observed field (0x1..0x1000), 0x2000 for the view model itself
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyFamilyUserAddBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the root's tree into a 16-slot array, with slots 0 to 14 from the
      // layout's bound views and slot 15 from the include id above, before the private constructor
      // casts them.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MyFamilyUserAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observables this binding can watch, matching local field ids 0 to 12
        // in onFieldChange; slot 13 becomes the base class's nameText, and the toolbar binding is
        // created only when slot 15 holds a view.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[13]
            , bindings[15] != null ? IncludeToolbarBinding.bind((View) bindings[15]) : null
            );
        // Clears the tags mapBindings used to find the views, leaving the views with no tag.
        this.nameText.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutHeader = (android.widget.RelativeLayout) bindings[1];
        this.layoutHeader.setTag(null);
        this.layoutDelete = (android.widget.RelativeLayout) bindings[10];
        this.layoutDelete.setTag(null);
        this.layoutBindUser = (android.widget.LinearLayout) bindings[11];
        this.layoutBindUser.setTag(null);
        this.btnSave = (android.widget.Button) bindings[12];
        this.btnSave.setTag(null);
        this.btnDelete = (android.widget.Button) bindings[14];
        this.btnDelete.setTag(null);
        this.viewBirthday = (CommonSelectionView) bindings[2];
        this.viewBirthday.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[3];
        this.ivAvatar.setTag(null);
        this.viewName = (CommonSelectionView) bindings[4];
        this.viewName.setTag(null);
        this.viewRelation = (CommonSelectionView) bindings[5];
        this.viewRelation.setTag(null);
        this.viewCardNo = (CommonSelectionView) bindings[6];
        this.viewCardNo.setTag(null);
        this.viewMobile = (CommonSelectionView) bindings[7];
        this.viewMobile.setTag(null);
        this.viewAddress = (CommonSelectionView) bindings[8];
        this.viewAddress.setTag(null);
        this.viewBindUser = (CommonSelectionView) bindings[9];
        this.viewBindUser.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the all-ones starting value with the full-rebind bit 0x4000, which every mask
        // in executeBindings contains, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: 0x4000 alone is enough because each test in executeBindings
        // includes it, so any pending field bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, from a field, the model or a full rebind, means executeBindings still
        // has work; the lock matches the one used by every writer of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1, the view model, is accepted; any other id returns false so the
        // caller can tell the variable is not part of this layout, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MyFamilyUserAddVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MyFamilyUserAddVM viewModel) {
        // Stores the model and then sets bit 0x2000, which every field mask contains, so the next
        // pass re-reads all 13 fields and the click commands and moves each listener onto the new
        // model's observables.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners of this binding that variable 1 changed before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, and case n
        // sets bit 1<<n, so these cases must stay in step with those calls; for example, id 6
        // (relationText) sets 0x40. Returning true lets the base class request a rebind, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIvUrl((ObservableField<Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTvCardNo((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIfSelf((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCvBirthday((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIfOneself((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRelation((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTvMobile((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelDeleteShow((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIfEdit((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelBindUser((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIvUrl(ObservableField<Bitmap> viewModelIvUrl, int fieldId) {
        // Only fieldId 0, the whole-value change an observable sends when it is set, marks the
        // field dirty; any other property id is ignored and returns false. This holds for all 13
        // handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is avatarUrl, which is applied to ivAvatar after the bitmap.
     */
    private boolean onChangeViewModelUrl(ObservableField<String> viewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is idCard, shown as viewCardNo's right text.
     */
    private boolean onChangeViewModelTvCardNo(ObservableField<String> viewModelTvCardNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is showUnbindButton, which decides whether layoutDelete is visible.
     */
    private boolean onChangeViewModelIfSelf(ObservableBoolean viewModelIfSelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is birthday, written as viewBindUser's right text.
     */
    private boolean onChangeViewModelCvBirthday(ObservableField<String> viewModelCvBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is showRelationTip, whose negation is passed to setDisableGoto on viewMobile.
     */
    private boolean onChangeViewModelIfOneself(ObservableBoolean viewModelIfOneself, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is relationText, shown on viewRelation.
     */
    private boolean onChangeViewModelRelation(ObservableField<String> viewModelRelation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is phone, shown on viewMobile.
     */
    private boolean onChangeViewModelTvMobile(ObservableField<String> viewModelTvMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is addressText, shown on viewAddress.
     */
    private boolean onChangeViewModelAddress(ObservableField<String> viewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is editing, one value that drives two visibilities and viewRelation's disable-goto
     * flag.
     */
    private boolean onChangeViewModelDeleteShow(ObservableBoolean viewModelDeleteShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is showRemoveButton, which sets ivAvatar's clickable state and the disable-goto
     * flag of five selection rows.
     */
    private boolean onChangeViewModelIfEdit(ObservableBoolean viewModelIfEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is bindStatusText, shown in nameText.
     */
    private boolean onChangeViewModelBindUser(ObservableField<String> viewModelBindUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is userName, shown on viewName.
     */
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being set raises a new bit and a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that a setViewModel call during this pass cannot
        // swap it midway.
        MyFamilyUserAddVM viewModel = this.viewModel;
        BindingCommand viewModelNameCommand = null;
        BindingCommand viewModelDeleteCommand = null;
        BindingCommand viewModelCardNoCommand = null;
        BindingCommand viewModelMobileCommand = null;
        BindingCommand viewModelAddressCommand = null;
        BindingCommand viewModelBirthdayCommand = null;
        BindingCommand viewModelRelationCommand = null;
        BindingCommand viewModelBindUserCommand = null;
        BindingCommand viewModelAvatarCommand = null;
        BindingCommand viewModelSaveCommand = null;
        Bitmap viewModelIvUrlGet = null;
        String viewModelUrlGet = null;
        String viewModelTvCardNoGet = null;
        // These defaults are what the views receive when the model or a field is null; for
        // example, visibility 0 is View.VISIBLE.
        int layoutDeleteVisibility = 0;
        String viewModelCvBirthdayGet = null;
        boolean viewModelIfOneselfNot = false;
        String viewModelRelationGet = null;
        String viewModelTvMobileGet = null;
        String viewModelAddressGet = null;
        boolean viewModelDeleteShowGet = false;
        int layoutBindUserVisibility = 0;
        int btnDeleteVisibility = 0;
        boolean viewModelIfEditGet = false;
        boolean viewModelIfEditNot = false;
        String viewModelBindUserGet = null;
        String viewModelNameGet = null;

        // 0x7fff covers every input bit, and every write mask below is a subset of it, so when
        // none is set nothing is read and no view is touched.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Commands are plain fields, not observables, so they are re-read only when the model
            // is replaced or on a full rebind. With no model they stay null and are passed as
            // null.
            // Slot 14 (btnDelete) is the save button of the add form and slot 12 (btnSave) the
            // delete button of an existing member; finishCommand opens the delete dialog.
            if (((dirtyFlags & 0x6000L) != 0)
                    && (viewModel != null)) {
                    viewModelNameCommand = viewModel.nameCommand;
                    viewModelDeleteCommand = viewModel.submitCommand;
                    viewModelCardNoCommand = viewModel.idCardCommand;
                    viewModelMobileCommand = viewModel.phoneCommand;
                    viewModelAddressCommand = viewModel.addressPickCommand;
                    viewModelBirthdayCommand = viewModel.birthdayCommand;
                    viewModelRelationCommand = viewModel.relationCommand;
                    viewModelBindUserCommand = viewModel.unboundCommand;
                    viewModelAvatarCommand = viewModel.imageCommand;
                    viewModelSaveCommand = viewModel.finishCommand;
            }
            // Each block re-reads one observable when its own bit, the model bit 0x2000 or the
            // full-rebind bit 0x4000 is set; updateRegistration moves the listener for that local
            // id onto the current observable, or drops it when the model is null.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read viewModel.avatarBitmap
                    ObservableField<Bitmap> viewModelIvUrl = (viewModel != null) ? viewModel.avatarBitmap : null;
                    updateRegistration(0, viewModelIvUrl);
                    if (viewModelIvUrl != null) {
                        viewModelIvUrlGet = viewModelIvUrl.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    // read viewModel.avatarUrl
                    ObservableField<String> viewModelUrl = (viewModel != null) ? viewModel.avatarUrl : null;
                    updateRegistration(1, viewModelUrl);
                    if (viewModelUrl != null) {
                        viewModelUrlGet = viewModelUrl.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    // read viewModel.idCard
                    ObservableField<String> viewModelTvCardNo = (viewModel != null) ? viewModel.idCard : null;
                    updateRegistration(2, viewModelTvCardNo);
                    if (viewModelTvCardNo != null) {
                        viewModelTvCardNoGet = viewModelTvCardNo.get();
                    }
            }
            // With no model, showUnbindButton reads as false, so layoutDelete is made visible.
            if ((dirtyFlags & 0x6008L) != 0) {
                    // read viewModel.showUnbindButton
                    ObservableBoolean viewModelIfSelf = (viewModel != null) ? viewModel.showUnbindButton : null;
                    updateRegistration(3, viewModelIfSelf);
                    boolean viewModelIfSelfGet = false;
                    if (viewModelIfSelf != null) {
                        viewModelIfSelfGet = viewModelIfSelf.get();
                    }
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelIfSelfGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.showUnbindButton.get() ? View.GONE : View.VISIBLE
                    layoutDeleteVisibility = ((viewModelIfSelfGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    // read viewModel.birthday
                    ObservableField<String> viewModelCvBirthday = (viewModel != null) ? viewModel.birthday : null;
                    updateRegistration(4, viewModelCvBirthday);
                    if (viewModelCvBirthday != null) {
                        viewModelCvBirthdayGet = viewModelCvBirthday.get();
                    }
            }
            // With no model, showRelationTip is taken as false, so its negation is true and is
            // passed to viewMobile.
            if ((dirtyFlags & 0x6020L) != 0) {
                    // read viewModel.showRelationTip
                    ObservableBoolean viewModelIfOneself = (viewModel != null) ? viewModel.showRelationTip : null;
                    updateRegistration(5, viewModelIfOneself);
                    // read !viewModel.showRelationTip.get()
                    viewModelIfOneselfNot = !(viewModelIfOneself != null ? viewModelIfOneself.get() : false);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    // read viewModel.relationText
                    ObservableField<String> viewModelRelation = (viewModel != null) ? viewModel.relationText : null;
                    updateRegistration(6, viewModelRelation);
                    if (viewModelRelation != null) {
                        viewModelRelationGet = viewModelRelation.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    // read viewModel.phone
                    ObservableField<String> viewModelTvMobile = (viewModel != null) ? viewModel.phone : null;
                    updateRegistration(7, viewModelTvMobile);
                    if (viewModelTvMobile != null) {
                        viewModelTvMobileGet = viewModelTvMobile.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    // read viewModel.addressText
                    ObservableField<String> viewModelAddress = (viewModel != null) ? viewModel.addressText : null;
                    updateRegistration(8, viewModelAddress);
                    if (viewModelAddress != null) {
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            // editing true shows layoutBindUser and hides btnDelete, and false does the reverse;
            // with no model both follow the false case.
            if ((dirtyFlags & 0x6200L) != 0) {
                    // read viewModel.editing
                    ObservableBoolean viewModelDeleteShow = (viewModel != null) ? viewModel.editing : null;
                    updateRegistration(9, viewModelDeleteShow);
                    if (viewModelDeleteShow != null) {
                        viewModelDeleteShowGet = viewModelDeleteShow.get();
                    }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelDeleteShowGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.editing.get() ? View.VISIBLE : View.GONE
                    layoutBindUserVisibility = ((viewModelDeleteShowGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.editing.get() ? View.GONE : View.VISIBLE
                    btnDeleteVisibility = ((viewModelDeleteShowGet) ? (View.GONE) : (View.VISIBLE));
            }
            // The raw value sets ivAvatar's clickable state and its negation goes to
            // setDisableGoto, so with no model ivAvatar is not clickable and the rows receive
            // true.
            if ((dirtyFlags & 0x6400L) != 0) {
                    // read viewModel.showRemoveButton
                    ObservableBoolean viewModelIfEdit = (viewModel != null) ? viewModel.showRemoveButton : null;
                    updateRegistration(10, viewModelIfEdit);
                    if (viewModelIfEdit != null) {
                        viewModelIfEditGet = viewModelIfEdit.get();
                    }
                    viewModelIfEditNot = !viewModelIfEditGet;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    // read viewModel.bindStatusText
                    ObservableField<String> viewModelBindUser = (viewModel != null) ? viewModel.bindStatusText : null;
                    updateRegistration(11, viewModelBindUser);
                    if (viewModelBindUser != null) {
                        viewModelBindUserGet = viewModelBindUser.get();
                    }
            }
            // userName is tested against 0x7000, which holds its own bit 0x1000 together with the
            // model and full-rebind bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    // read viewModel.userName
                    ObservableField<String> viewModelName = (viewModel != null) ? viewModel.userName : null;
                    updateRegistration(12, viewModelName);
                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // Writes run only for the bits taken at the top, so a pass caused by one field touches
        // only the views that depend on it.
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelBindUserGet);
        }
        // Click commands are reapplied only on a model change or a full rebind, because they are
        // plain fields with no change notification; each view gets the command read above, or null
        // when there is no model.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingAdapter.onClickCommand(this.nameText, viewModelBindUserCommand, false);
            ViewBindingAdapter.onClickCommand(this.btnSave, viewModelSaveCommand, false);
            ViewBindingAdapter.onClickCommand(this.btnDelete, viewModelDeleteCommand, false);
            ViewBindingAdapter.onClickCommand(this.viewBirthday, viewModelAvatarCommand, false);
            ViewBindingAdapter.onClickCommand(this.ivAvatar, viewModelAvatarCommand, false);
            ViewBindingAdapter.onClickCommand(this.viewName, viewModelNameCommand, false);
            ViewBindingAdapter.onClickCommand(this.viewRelation, viewModelRelationCommand, false);
            ViewBindingAdapter.onClickCommand(this.viewCardNo, viewModelCardNoCommand, false);
            ViewBindingAdapter.onClickCommand(this.viewMobile, viewModelMobileCommand, false);
            ViewBindingAdapter.onClickCommand(this.viewAddress, viewModelAddressCommand, false);
            ViewBindingAdapter.onClickCommand(this.viewBindUser, viewModelBirthdayCommand, false);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.layoutDelete.setVisibility(layoutDeleteVisibility);
        }
        // These three writes share one mask because they all come from the single editing value.
        if ((dirtyFlags & 0x6200L) != 0) {
            this.layoutBindUser.setVisibility(layoutBindUserVisibility);
            this.btnDelete.setVisibility(btnDeleteVisibility);
            CommonSelectionView.setDisableGoto(this.viewRelation, viewModelDeleteShowGet);
        }
        // One showRemoveButton value sets the clickable state of the avatar and the disable-goto
        // flag of five rows together.
        if ((dirtyFlags & 0x6400L) != 0) {
            CommonSelectionView.setDisableGoto(this.viewBirthday, viewModelIfEditNot);
            this.ivAvatar.setClickable(viewModelIfEditGet);
            CommonSelectionView.setDisableGoto(this.viewName, viewModelIfEditNot);
            CommonSelectionView.setDisableGoto(this.viewCardNo, viewModelIfEditNot);
            CommonSelectionView.setDisableGoto(this.viewAddress, viewModelIfEditNot);
            CommonSelectionView.setDisableGoto(this.viewBindUser, viewModelIfEditNot);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            ImageBindingAdapter.setImagecircl(this.ivAvatar, viewModelIvUrlGet, 0);
        }
        // Both avatar sources target ivAvatar, and when both bits are set, as on a full rebind or
        // a model change, the URL call runs after the bitmap call.
        if ((dirtyFlags & 0x6002L) != 0) {
            ImageBindingAdapter.setImagecircl(this.ivAvatar, viewModelUrlGet, 0);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            CommonSelectionView.setRightText(this.viewName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            CommonSelectionView.setRightText(this.viewRelation, viewModelRelationGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            CommonSelectionView.setRightText(this.viewCardNo, viewModelTvCardNoGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            CommonSelectionView.setRightText(this.viewMobile, viewModelTvMobileGet);
        }
        // viewMobile's text and its disable-goto flag come from different fields, so each has its
        // own bit test.
        if ((dirtyFlags & 0x6020L) != 0) {
            CommonSelectionView.setDisableGoto(this.viewMobile, viewModelIfOneselfNot);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            CommonSelectionView.setRightText(this.viewAddress, viewModelAddressGet);
        }
        // The birthday text is applied last and only when bit 0x10, the model or a full rebind is
        // set.
        if ((dirtyFlags & 0x6010L) != 0) {
            CommonSelectionView.setRightText(this.viewBindUser, viewModelCvBirthdayGet);
        }
    }
}
