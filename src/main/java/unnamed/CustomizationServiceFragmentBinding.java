/*
 * Binds one service step fragment: its image view shows the URI held in the view model's
 * observable content field. executeBindings re-registers that field under local id 0 on each pass,
 * so a later set on content reaches onFieldChange. That sets bit 0x1 and makes the library
 * schedule a rebind. A new model sets 0x2, and invalidateAll sets 0x4.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.customization.viewModel.FragmentCustomizationServiceVM;

/**
 * Binding of fragment_customization_service: one step of the customized-service process, its
 * picture loaded from viewModel.content.
 * Dirty bits: 0x1 content, 0x2 a new view model, 0x4 full invalidation.
 */
public class CustomizationServiceFragmentBinding extends ViewDataBinding {
    private final ImageView contentView;
    protected FragmentCustomizationServiceVM viewModel;
    private long mDirtyFlags = -1;

    public CustomizationServiceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CustomizationServiceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single slot that updateRegistration(0, ...) uses for
        // content.
        super(bindingComponent, root, 1);
        this.contentView = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        setViewModel((FragmentCustomizationServiceVM) variable);
        return true;
    }

    public void setViewModel(FragmentCustomizationServiceVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, the whole-object change an ObservableField reports on set,
        // counts. Returning true asks the library for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ObservableField<String> content = viewModel != null ? viewModel.content : null;
        // Registering on every pass moves the listener to a new model's content field, or drops it
        // when the model or field is null.
        updateRegistration(0, content);
        ImageBindingAdapter.setImageUri(contentView, content != null ? content.get() : null);
    }
}
