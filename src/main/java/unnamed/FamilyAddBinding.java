/*
 * Keeps a family-creation form in sync with a view model in both directions. The view model
 * arrives through setVariable or setViewModel, and changes to its three observable fields arrive
 * through onFieldChange. Each of these paths ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the object lock and updates only the views
 * whose bits are set. In the other direction, text watchers on the two EditTexts write typed text
 * back into the view model's observables, which marks that field dirty again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.family.viewModel.FamilyAddViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import com.galnevik.zpzz.R;

public class FamilyAddBinding extends BaseFamilyAddBinding {

    /**
     * With both tables null, mapBindings fills the array only from views carrying binding tags, so
     * slot 7 may stay null, and the constructor checks for that.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the bindings array; the other private views come from slots 1, 4 and 5.
     */
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView imageView;
    private final android.widget.EditText nameEdit;

    /**
     * Maps the inflated root into an array of 8 slots and passes it to the private constructor,
     * which casts each slot to its view type by index.
     */
    public FamilyAddBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FamilyAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observables can be registered, matching local field
        // ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared after mapping so the binding markers left by the layout do not stay on
        // the views.
        this.introduceEdit.setTag(null);
        this.headImageView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // The included toolbar is bound only when its view was found; the returned binding is not
        // kept, so this class never updates it.
        if (bindings[7] != null) {
            IncludeToolbarBinding.bind((View) bindings[7]);
        }
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[5];
        this.nameEdit.setTag(null);
        this.submitView.setTag(null);
        // Tags the root with this binding, then invalidateAll sets bit 0x10, so the first
        // executeBindings runs every branch, including the text watcher setup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 stands for a full refresh, and every mask tested in executeBindings
            // includes it. The flags are replaced rather than ORed because a full pass already
            // covers every other bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work; the read is locked to match the
        // writers.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, so the caller knows this
        // layout does not use it.
        if (1 == variableId) {
            setViewModel((FamilyAddViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FamilyAddViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 marks the view model itself as replaced. It is part of masks 0x19, 0x1a,
            // 0x1c and 0x18, so every field is reread and every command is reattached from the new
            // object.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners for property id 1, then schedules executeBindings; bits keep
        // accumulating until that pass runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots used in executeBindings: 0 is headImage, 1
        // is familyIntroduce and 2 is familyName. Returning true asks the base class to rebind,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIvUrl((ObservableField<Bitmap>) object, fieldId);
            case 1:
                return onChangeViewModelFamilyIntroduce((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelFamilyName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIvUrl(ObservableField<Bitmap> ViewModelIvUrl, int fieldId) {
        // Only a fieldId of 0 marks the image dirty, by setting bit 0x1; any other property id
        // reported by the same observable is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFamilyIntroduce(ObservableField<String> ViewModelFamilyIntroduce, int fieldId) {
        // Same rule as the image handler, setting bit 0x2 for the introduction text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFamilyName(ObservableField<String> ViewModelFamilyName, int fieldId) {
        // Same rule again, setting bit 0x4 for the name text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFamilyName = null;
        android.graphics.Bitmap viewModelIvUrl = null;
        BindingCommand<String> viewModelNameCommand = null;
        BindingCommand viewModelPhotoCommand = null;
        java.lang.String viewModelFamilyIntroduce = null;
        BindingCommand viewModelSubmitCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFamilyIntroduce1 = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelIvUrl1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFamilyName1 = null;
        com.galnevik.zpzz.ui.family.viewModel.FamilyAddViewModel viewModel = this.viewModel;
        // Each mask pairs one field bit with 0x8 and 0x10: 0x19 for the image, 0x1a for the
        // introduction, 0x1c for the name and 0x18 for the commands. For example, typing in the
        // name box sets only 0x4, so only the 0x1c blocks run.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.headImage
                viewModelIvUrl1 = (viewModel != null) ? viewModel.headImage : null;

                // Registering slot 0 on the current observable moves the listener to the new
                // object when the view model changes; a null argument drops the registration.
                updateRegistration(0, viewModelIvUrl1);


                if (viewModelIvUrl1 != null) {
                    // read viewModel.headImage.get()
                    viewModelIvUrl = viewModelIvUrl1.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.familyIntroduce
                viewModelFamilyIntroduce1 = (viewModel != null) ? viewModel.familyIntroduce : null;

                updateRegistration(1, viewModelFamilyIntroduce1);
                if (viewModelFamilyIntroduce1 != null) {
                    // read viewModel.familyIntroduce.get()
                    viewModelFamilyIntroduce = viewModelFamilyIntroduce1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.familyName
                viewModelFamilyName1 = (viewModel != null) ? viewModel.familyName : null;

                updateRegistration(2, viewModelFamilyName1);


                if (viewModelFamilyName1 != null) {
                    // read viewModel.familyName.get()
                    viewModelFamilyName = viewModelFamilyName1.get();
                }
            }
            // The commands are plain fields, not observables, so they are reread only when the
            // view model changes or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.nameCommand
                    viewModelNameCommand = viewModel.nameCommand;
                    // read viewModel.photoCommand
                    viewModelPhotoCommand = viewModel.photoCommand;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduceEdit, viewModelFamilyIntroduce);
        }
        // Watchers are attached only when bit 0x10 is set, which only invalidateAll does, so
        // normally this happens once after construction. They carry the two inverse listeners
        // defined below.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.introduceEdit, null, null, null, introduceEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.graphics.Bitmap headImageViewViewModelIvUrl = viewModelIvUrl;
            // The bitmap is null when the view model or its observable is absent; it is passed
            // along with a default head mipmap resource.
            ImageBindingAdapter.setImagecircl(this.headImageView, headImageViewViewModelIvUrl, R.mipmap.ic_family_head_default);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.onClickCommand(this.imageView, viewModelPhotoCommand, false);
            // Besides the inverse text watcher, the name box also gets the view model's
            // nameCommand through a separate adapter.
            EditTextBindingAdapter.addTextChangedListener(this.nameEdit, viewModelNameCommand);
            ViewBindingAdapter.onClickCommand(this.submitView, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelFamilyName);
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener introduceEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.familyIntroduce.get()
            //         is viewModel.familyIntroduce.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(introduceEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.familyIntroduce
            androidx.databinding.ObservableField<java.lang.String> viewModelFamilyIntroduce = null;
            // viewModel.familyIntroduce != null
            boolean viewModelFamilyIntroduceJavaLangObjectNull = false;
            // viewModel
            com.galnevik.zpzz.ui.family.viewModel.FamilyAddViewModel viewModel = FamilyAddBinding.this.viewModel;


            // Typed text is written back only when both the view model and its familyIntroduce
            // observable exist; otherwise the edit stays in the view and the model is not updated.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFamilyIntroduce = viewModel.familyIntroduce;

                viewModelFamilyIntroduceJavaLangObjectNull = (viewModelFamilyIntroduce) != (null);
                if (viewModelFamilyIntroduceJavaLangObjectNull) {




                    // Setting the observable fires onFieldChange for slot 1 and marks bit 0x2, so
                    // the next pass writes the same text back into the EditText.
                    viewModelFamilyIntroduce.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the introduction listener for the name box. It writes into familyName, and the
     * resulting change comes back through slot 2 and bit 0x4.
     */
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.familyName.get()
            //         is viewModel.familyName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel.familyName != null
            boolean viewModelFamilyNameJavaLangObjectNull = false;
            // viewModel.familyName
            androidx.databinding.ObservableField<java.lang.String> viewModelFamilyName = null;
            // viewModel
            com.galnevik.zpzz.ui.family.viewModel.FamilyAddViewModel viewModel = FamilyAddBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFamilyName = viewModel.familyName;

                viewModelFamilyNameJavaLangObjectNull = (viewModelFamilyName) != (null);
                if (viewModelFamilyNameJavaLangObjectNull) {




                    viewModelFamilyName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

}
