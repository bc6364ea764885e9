/*
 * Binds a product list fragment. On a full invalidation the recycler view gets a two-column grid;
 * on every pass the refresh layout gets the model's refresh and load-more commands, and the list
 * gets an adapter built from itemBinding and items. setViewModel sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the flags under the lock, then applies the views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.customization.viewModel.CustomizationFgViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding of fragment_customization (the mapper's CustomizationFragmentBinding): one product type's
 * cards, two to a row, with pull to refresh and load more.
 * Dirty bits: 0x1 a new view model, 0x2 full invalidation.
 */
public class CustomizationFgBinding extends ViewDataBinding {
    public final TwinklingRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    protected CustomizationFgViewModel viewModel;
    private long mDirtyFlags = -1;

    public CustomizationFgBinding(DataBindingComponent bindingComponent, View root) {
        // Count 2 covers the two views read; no id map is passed, since both come from the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CustomizationFgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        if (1 != variableId) {
            return false;
        }
        setViewModel((CustomizationFgViewModel) variable);
        return true;
    }

    public void setViewModel(CustomizationFgViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so edits inside the view model never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a setViewModel that arrives during this
            // pass set fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomizationFgViewModel viewModel = this.viewModel;
        // The grid is built only on a full invalidation. Example: setViewModel after the first
        // bind leaves flags at 0x1, and 0x1 & 0x2 is 0, so the existing layout manager is kept.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(recyclerView, LayoutManagers.grid(2));
        }
        // With no model, both commands and the adapter inputs are null.
        TwinklingRefreshBindingAdapter.onRefreshAndLoadMoreCommand(refreshLayout,
                viewModel != null ? viewModel.refreshCommand : null, viewModel != null ? viewModel.loadMoreCommand : null);
        RecyclerViewBindingAdapter.setAdapter(recyclerView, viewModel != null ? viewModel.itemBinding : null,
                viewModel != null ? viewModel.items : null, null, null, null, null);
    }
}
