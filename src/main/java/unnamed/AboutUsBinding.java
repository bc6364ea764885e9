/*
 * Data binding for a layout with nothing to bind. The constructor clears the root's tag and
 * registers the root. The only variable accepted, id 1, is stored as viewModel, and no binding
 * step reads it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnevik.mvvmhabit.base.BaseViewModel;

/**
 * Binding for the static about-us layout: it holds only its root and binds no values.
 */
public class AboutUsBinding extends ViewDataBinding {
    protected BaseViewModel viewModel;

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields are passed, so no observable is tracked and onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false. For id 1 the value must be a BaseViewModel,
        // or the cast throws ClassCastException.
        if (1 != variableId) {
            return false;
        }
        viewModel = (BaseViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
