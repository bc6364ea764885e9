/*
 * Binds the main screen layout, which has no binding expressions. It maps the root layout, a view
 * pager and a tab bar into fields, and stores a view model without watching it. Dirty flags are
 * only set and cleared, and executeBindings changes no view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.main.videModel.MainViewModel;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;

public class MainBinding extends BaseMainBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag: id_vp goes to slot 1 and
     * bn_main to slot 2 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_vp, 1);
        sViewsWithIds.put(R.id.bn_main, 2);
    }

    private final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots; slot 2, the tab layout, and slot 1, the no-scroll view
        // pager, go to the base class in that order.
        super(bindingComponent, root, 0
                , (com.flyco.tablayout.CommonTabLayout) bindings[2]
                , (com.galnevik.zpzz.ui.main.adapter.NoScrollViewPager) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single refresh bit; since no view depends on it, the pass it schedules
            // changes nothing on screen.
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        // The view model is stored without setting a dirty bit or requesting a rebind, because no
        // view here reads from it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to act on.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
