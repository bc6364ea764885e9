/*
 * Connects an OrderCenterFragmentVM to a refresh layout and its RecyclerView. setViewModel and
 * invalidateAll only set dirty bits under a lock and request a rebind. executeBindings takes and
 * clears those bits, sets a linear layout manager on a full invalidation, and, while a model is
 * present, hooks up its commands, items, item binding and adapter.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterFragmentVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding of fragment_order_center (the mapper's OrderCenterFragmentBinding): one status's orders
 * through the view model's ProductOrderAdapter, with pull to refresh and load more.
 * Dirty bits: 0x1 a new view model, 0x2 full invalidation.
 */
public class FragmentOrderCenterBinding extends ViewDataBinding {
    public final TwinklingRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    protected OrderCenterFragmentVM viewModel;
    /**
     * All bits stay set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentOrderCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentOrderCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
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
        // Any id other than 1 returns false, which tells the caller the variable does not belong
        // to this layout.
        if (1 != variableId) {
            return false;
        }
        setViewModel((OrderCenterFragmentVM) variable);
        return true;
    }

    public void setViewModel(OrderCenterFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderCenterFragmentVM viewModel = this.viewModel;
        // The layout manager is set only on a full invalidation, which includes the first pass, so
        // it is in place before the adapter; a new model alone keeps the existing one.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(recyclerView, LayoutManagers.linear());
        }
        // No dirty bit is checked here, so every pass with a model re-hooks both commands and the
        // adapter; with a null model the views keep what they had before.
        if (viewModel != null) {
            TwinklingRefreshBindingAdapter.onRefreshAndLoadMoreCommand(refreshLayout, viewModel.refreshCommand, viewModel.loadMoreCommand);
            RecyclerViewBindingAdapter.setAdapter(recyclerView, viewModel.itemBinding, viewModel.items, viewModel.adapter, null, null, null);
        }
    }
}
