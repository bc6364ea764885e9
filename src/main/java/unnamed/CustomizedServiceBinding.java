/*
 * Binds a layout made of a root LinearLayout, an included toolbar, a SlidingTabLayout and a
 * ViewPager to a CustomizedServiceViewModel. The constructor maps the inflated views into a
 * four-slot array, passes the tab layout and pager to the base class, and schedules a first pass
 * through invalidateAll. The view model is only stored and no view reads from it here, so each
 * binding pass only clears the pending flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.galnevik.zpzz.R;

public class CustomizedServiceBinding extends CustomizedServiceBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array: the tab layout goes to slot 2 and the
     * pager to slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x2, so
     * hasPendingBindings reports true from creation.
     */
    private long mDirtyFlags = -1L;

    public CustomizedServiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomizedServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding registers no observable fields.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        if (bindings[1] != null) {
            // Slot 1 holds the included toolbar root when it is present; it is bound, but the
            // resulting binding is not kept.
            IncludeToolbarBinding.bind((android.view.View) bindings[1]);
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted; any other id returns false, so the caller knows the
        // value was not applied.
        if (1 == variableId) {
            setViewModel((com.galnevik.zpzz.ui.mine.viewModel.CustomizedServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galnevik.zpzz.ui.mine.viewModel.CustomizedServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
