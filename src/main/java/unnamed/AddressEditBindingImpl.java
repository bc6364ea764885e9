/*
 * Keeps the address edit screen in step with an AddressVM view model in both directions. Changes
 * to the view model's five observable fields, or a new view model, set dirty bits through
 * onFieldChange and setViewModel. executeBindings later takes and clears those bits in one locked
 * step and refreshes only the views whose bits are set. In the other direction, three inverse
 * listeners copy text typed into the name, phone and detail edits back into the view model's
 * fields. setVariable with id 1 supplies the view model, and each requestRebind makes the base
 * class schedule a call to executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.galnevik.zpzz.ui.setting.viewModel.AddressVM;
import com.galnevik.zpzz.BR;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Binds the address edit screen to AddressVM. Dirty bits: 0x1 defaultChecked, 0x2 detailedAddress, 0x4
 * phone, 0x8 addressText, 0x10 receiver, 0x20 view model replaced, 0x40 full invalidation. The bits
 * 0x80 and 0x100 are set during a pass but never tested.
 */
public class AddressEditBindingImpl extends AddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views without a binding expression are found by id. The number is each view's slot in
        // the array that mapBindings returns; slots 0 to 7 are already taken by the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.save_text, 10);
        sViewsWithIds.put(R.id.if_default, 11);
    }

    private final TextView deleteView;

    private final EditText nameEdit;

    private final EditText phoneEdit;

    private final TextView areaText;

    private final EditText detailEdit;

    private final View defaultSwitchClickView;

    /**
     * Starts with every bit set, so a check made before the constructor calls invalidateAll sees
     * pending work. invalidateAll then narrows the value to the full-invalidation bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public AddressEditBindingImpl(DataBindingComponent bindings, View root) {
        // mapBindings fills a 12-slot array with one slot per view: slots 0 to 7 hold the tagged
        // bound views and slots 8 to 11 hold the views listed in sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 12, sIncludes, sViewsWithIds));
    }

    private AddressEditBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // The 5 is the number of observable fields this binding can watch, using local ids 0 to 4
        // as in updateRegistration and onFieldChange. The toolbar slot is wrapped with
        // IncludeToolbarBinding only when that view was found; otherwise null is passed.
        super(bindings, root, 5
            , (Button) bindingComponent[7]
            , (SwitchButton) bindingComponent[11]
            , bindingComponent[8] != null ? IncludeToolbarBinding.bind((View) bindingComponent[8]) : null
            , (TextView) bindingComponent[9]
            , (TextView) bindingComponent[10]
        );
        // Each bound view's tag is cleared once it has been found, so the views are left with no
        // tag.
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindingComponent[0];
        this.rootLayout.setTag(null);
        this.deleteView = (TextView) bindingComponent[1];
        this.deleteView.setTag(null);
        this.nameEdit = (EditText) bindingComponent[2];
        this.nameEdit.setTag(null);
        this.phoneEdit = (EditText) bindingComponent[3];
        this.phoneEdit.setTag(null);
        this.areaText = (TextView) bindingComponent[4];
        this.areaText.setTag(null);
        this.detailEdit = (EditText) bindingComponent[5];
        this.detailEdit.setTag(null);
        this.defaultSwitchClickView = (View) bindingComponent[6];
        this.defaultSwitchClickView.setTag(null);
        setRootTag(root);
        // Makes the first pass refresh every view and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are folded into 0x40, and every mask
                // tested in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not taken.
        if (1 == variableId) {
            setViewModel((com.galnevik.zpzz.ui.setting.viewModel.AddressVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnevik.zpzz.ui.setting.viewModel.AddressVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x20 rather than a full invalidation. A new view model rebinds every value and
            // command but does not reattach the text watchers; they read this.viewModel each time
            // they fire, so they follow the new model anyway.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one passed to updateRegistration in executeBindings: 0
        // defaultChecked, 1 detailedAddress, 2 phone, 3 addressText, 4 receiver. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIfShowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDetailAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAreaAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIfShowDelete(ObservableBoolean ViewModelIfShowDelete, int fieldId) {
        // Only a whole-object change marks the field dirty, and that is what ObservableBoolean.set
        // and ObservableField.set report. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailAddress(ObservableField<String> ViewModelDetailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAreaAddress(ObservableField<String> ViewModelAreaAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock. A change that lands while this pass runs then sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailAddressGet = null;
        java.lang.String viewModelPhoneGet = null;
        int viewModelIfShowDeleteViewGONEViewVISIBLE = 0;
        java.lang.String viewModelAreaAddressGet = null;
        androidx.databinding.ObservableBoolean viewModelIfShowDelete = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetailAddress = null;
        BindingCommand viewModelDefaultSwitchCommand = null;
        BindingCommand<String> viewModelCommandNameChangeCommand = null;
        java.lang.String viewModelNameGet = null;
        BindingCommand viewModelCommandDeleteAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        BindingCommand viewModelAreaCommand = null;
        boolean viewModelIfShowDeleteGet = false;
        com.galnevik.zpzz.ui.setting.viewModel.AddressVM viewModel = this.viewModel;
        BindingCommand viewModelCommandSave = null;

        // 0x7f covers every bit a change can set. Each nested block tests its own field's bit
        // together with 0x20 and 0x40; for example, a phone change alone (0x4) enters only the
        // 0x64 block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs for a defaultChecked change, a new view model or a full invalidation. With a
            // null view model or field, the read value stays false.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    viewModelIfShowDelete = viewModel.defaultChecked;
                }
                // Points local id 0 at whatever field the current view model holds, so later set
                // calls on that field reach onFieldChange case 0.
                updateRegistration(0, viewModelIfShowDelete);


                if (viewModelIfShowDelete != null) {
                    viewModelIfShowDeleteGet = viewModelIfShowDelete.get();
                }

                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIfShowDeleteGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModelIfShowDeleteGet ? View.GONE : View.VISIBLE
                viewModelIfShowDeleteViewGONEViewVISIBLE = ((viewModelIfShowDeleteGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Same pattern for detailedAddress. A null view model or null field leaves the string
            // null, and that null is still written to detailEdit.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelDetailAddress = viewModel.detailedAddress;
                }
                updateRegistration(1, viewModelDetailAddress);


                if (viewModelDetailAddress != null) {
                    viewModelDetailAddressGet = viewModelDetailAddress.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelAreaAddress = viewModel.addressText;
                }
                updateRegistration(3, viewModelAreaAddress);


                if (viewModelAreaAddress != null) {
                    viewModelAreaAddressGet = viewModelAreaAddress.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.receiver;
                }
                updateRegistration(4, viewModelName);


                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // Commands are plain fields, not observables, so they are read only when the view model is
        // replaced or everything is invalidated. Swapping a command on the same view model has no
        // effect until then.
        if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelDefaultSwitchCommand = viewModel.defaultSwitchCommand;
                    viewModelAreaCommand = viewModel.areaCommand;
                    viewModelCommandDeleteAddress = viewModel.deleteCommand;
                    viewModelCommandNameChangeCommand = viewModel.receiverChangeCommand;
                    viewModelCommandSave = viewModel.submitCommand;
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null view model every command here is null, and the null is passed on to the
            // adapters.
            ViewBindingAdapter.onClickCommand(this.button, viewModelCommandSave, false);
            ViewBindingAdapter.onClickCommand(this.deleteView, viewModelCommandDeleteAddress, false);
            // nameEdit gets this receiverChangeCommand listener in addition to the inverse watcher
            // attached under bit 0x40.
            EditTextBindingAdapter.addTextChangedListener(this.nameEdit, viewModelCommandNameChangeCommand);
            ViewBindingAdapter.onClickCommand(this.areaText, viewModelAreaCommand, false);
            ViewBindingAdapter.onClickCommand(this.defaultSwitchClickView, viewModelDefaultSwitchCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Hides the delete view when defaultChecked is true and shows it otherwise, including
            // when the view model or field is null and the read value is false.
            this.deleteView.setVisibility(viewModelIfShowDeleteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text. So a value that nameWatcher just copied into receiver comes back as a
            // no-op, not a reset of the edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGet);
        }
        // Watchers are attached only on a full invalidation. They look up the view model on every
        // change, so a later setViewModel needs no reattaching.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.detailEdit, null, null, null, detailAddressWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, viewModelAreaAddressGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailEdit, viewModelDetailAddressGet);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener nameWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Runs on each text change in nameEdit and copies the current text into
            // viewModel.receiver. The copy is dropped when either the view model or that field is
            // null.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            AddressVM viewModel = AddressEditBindingImpl.this.viewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            boolean viewModelNameJavaLangObjectNull = false;
            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {




                viewModelName = viewModel.receiver;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // This set notifies receiver's observers, which sets bit 0x10 and schedules a
                    // pass that writes the same text back to nameEdit.
                    viewModelName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener phoneWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Same flow as nameWatcher, but from phoneEdit into viewModel.phone; the set in turn
            // sets bit 0x4.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            AddressVM viewModel = AddressEditBindingImpl.this.viewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            boolean viewModelNameJavaLangObjectNull = false;
            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {




                viewModelPhone = viewModel.phone;

                viewModelNameJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelPhone.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener detailAddressWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Same flow, from detailEdit into viewModel.detailedAddress; the set sets bit 0x2.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(detailEdit);
            AddressVM viewModel = AddressEditBindingImpl.this.viewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelDetailAddress = null;
            boolean viewModelNameJavaLangObjectNull = false;
            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {




                viewModelDetailAddress = viewModel.detailedAddress;

                viewModelNameJavaLangObjectNull = (viewModelDetailAddress) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelDetailAddress.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Assigned from slot 0 in the constructor.
     */
    private  final RelativeLayout rootLayout;

}
