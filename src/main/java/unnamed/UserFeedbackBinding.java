/*
 * Keeps a feedback form's two EditTexts and its submit button in step with a
 * UserFeedbackViewModel. The dirty bits are 0x1 content, 0x2 mobile, 0x4 viewModel and 0x8 full
 * invalidation. setViewModel and the field handlers OR bits in, and executeBindings takes and
 * clears them under the lock, then refreshes only the matching views. Fields are read through
 * updateRegistration so later value changes reach onFieldChange, while two inverse listeners copy
 * typed text back into mobile and content.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.BR;

import com.galnevik.zpzz.ui.setting.viewModel.UserFeedbackViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class UserFeedbackBinding extends UserFeedbackBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; mapBindings fills the five slots from binding tags alone.
        sViewsWithIds = null;
    }

    /**
     * Copies etMobile's text into viewModel.mobile. If the viewModel or the field is null, the
     * edit is dropped.
     */
    private InverseBindingListener etMobileWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String watcherNewValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            boolean viewModelEtMobileJavaLangObjectNull = false;
                UserFeedbackViewModel viewModel = UserFeedbackBinding.this.mViewModel;
                viewModelEtMobileJavaLangObjectNull = (viewModel) != (null);
                if (viewModelEtMobileJavaLangObjectNull) {
                    ObservableField<String> viewModelEtMobile = viewModel.mobile;
                    viewModelEtMobileJavaLangObjectNull = (viewModelEtMobile) != (null);
                    if (viewModelEtMobileJavaLangObjectNull) {
                        viewModelEtMobile.set((String) watcherNewValue);
                    }
                }
        }
    };

    /**
     * Copies etContent's text into viewModel.content, which executeBindings also writes back into
     * etContent. If the viewModel or the field is null, the edit is dropped.
     */
    private InverseBindingListener etContentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String watcherNewValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            boolean viewModelEtContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
                UserFeedbackViewModel viewModel = UserFeedbackBinding.this.mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ObservableField<String> viewModelEtContent = viewModel.content;
                    viewModelEtContentJavaLangObjectNull = (viewModelEtContent) != (null);
                    if (viewModelEtContentJavaLangObjectNull) {
                        viewModelEtContent.set((String) watcherNewValue);
                    }
                }
        }
    };
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public UserFeedbackBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots mapBindings fills: the root layout, etContent, etMobile,
        // the submit button and the toolbar include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserFeedbackBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] mBindings) {
        // 2 is the count of observed fields, matching slots 0 (content) and 1 (mobile) in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
        , (Button) mBindings[3]
        , (EditText) mBindings[2]
        , (EditText) mBindings[1]
        );
        this.btnSubmit.setTag(null);
        this.etMobile.setTag(null);
        this.etContent.setTag(null);
        // The included toolbar is bound only when its view exists; the returned binding is not
        // kept.
        if (mBindings[4] != null) {
            IncludeToolbarBinding.bind((View) mBindings[4]);
        }
        this.rootLayout = (LinearLayout) mBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings, so a full pass refreshes both fields
                // and the submit command and also attaches the watchers.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((UserFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserFeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xc and 0xe but not in 0x8, so a new view model refreshes the
            // text and the command without reattaching the watchers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration, with 0 for content and 1 for mobile; returning true
        // requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEtContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEtMobile((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEtContent(ObservableField<String> ViewModelEtContent, int fieldId) {
        // Only BR._all, the id an ObservableField sends when it is set, marks content dirty; the
        // mobile handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEtMobile(ObservableField<String> ViewModelEtMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that changes arriving mid-pass set new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelEtContentGet = null;
        BindingCommand viewModelSubmitCommand = null;
        String viewModelEtMobileGet = null;
        ObservableField<String> viewModelEtContent = null;
        ObservableField<String> viewModelEtMobile = null;
        UserFeedbackViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is content (0x1), viewModel (0x4) and full invalidation (0x8). Example: an edit
            // that sets content gives dirtyFlags 0x1, so only this group and the etContent update
            // run, and mobile and the command are untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelEtContent = viewModel.content;
                    }
                    // Registering a null field unregisters the previous one, so an old view
                    // model's content stops triggering rebinds.
                    updateRegistration(0, viewModelEtContent);


                    if (viewModelEtContent != null) {
                        viewModelEtContentGet = viewModelEtContent.get();
                    }
            }
            // submitCommand is a plain field, reread only on a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelEtMobile = viewModel.mobile;
                    }
                    updateRegistration(1, viewModelEtMobile);


                    if (viewModelEtMobile != null) {
                        viewModelEtMobileGet = viewModelEtMobile.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.onClickCommand(this.btnSubmit, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, viewModelEtMobileGet);
        }
        // Watchers attach only on a full invalidation; they read mViewModel at change time, so a
        // later setViewModel needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, etMobileWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelEtContentGet);
        }
    }
}
