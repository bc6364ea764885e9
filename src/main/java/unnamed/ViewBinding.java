/*
 * Binds a layout whose only mapped view is a ConstraintLayout root and which has no binding
 * expressions, and accepts any BaseViewModel as variable 1. invalidateAll and executeBindings only
 * set and clear one dirty bit, so binding never changes the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import androidx.databinding.DataBindingComponent;

public class ViewBinding extends BaseViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings finds the single view through its binding tag, in an
     * array of 1 slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, so nothing in this layout is registered for change
        // callbacks, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 1 is the only variable; any other id is reported as unused by returning false.
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // The view model is stored without flagging a rebind, because no view reads from it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
