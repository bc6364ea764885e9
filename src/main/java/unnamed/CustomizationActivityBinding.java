/*
 * Binds the customization screen: the tab layout and pager are exposed for screen code to wire up,
 * and the service text view gets the view model's serviceCommand as its click handler.
 * setViewModel or invalidateAll sets a dirty bit and requests a rebind. executeBindings then
 * clears the bits and reapplies the command.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.CustomizationViewModel;

/**
 * Binding of activity_customization (the mapper's CustomizationBinding): product-type tabs over
 * their pager, and the customized-service entry bound to serviceCommand.
 * Dirty bits: 0x1 a new view model, 0x2 full invalidation.
 */
public class CustomizationActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    private final TextView serviceView;
    protected CustomizationViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public CustomizationActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count, one per view the constructor reads from the array, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CustomizationActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (SlidingTabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.serviceView = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.serviceView.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1, the view model, is accepted; false tells the caller this binding has no such
        // variable.
        if (1 != variableId) {
            return false;
        }
        setViewModel((CustomizationViewModel) variable);
        return true;
    }

    public void setViewModel(CustomizationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change inside the view model never triggers a
        // rebind; only setViewModel or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass whatever bit is set; with no model, a null command is passed.
        ViewBindingAdapter.onClickCommand(serviceView, viewModel != null ? viewModel.serviceCommand : null, false);
    }
}
