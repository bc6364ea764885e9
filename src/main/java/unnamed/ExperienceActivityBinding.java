/*
 * Keeps the experience list screen in step with its view model. Setting a view model or
 * invalidating sets dirty bits and requests a rebind. executeBindings takes and clears those bits,
 * re-registers the hasData observable and then rewrites only the views the bits cover. A change to
 * hasData comes back through onFieldChange as bit 0x1. That rebind only updates the empty view,
 * which is recomputed on every pass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.mine.viewModel.ExperienceViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds ExperienceViewModel to activity_experience: add button, refresh and load more, the list and
 * its empty view. Dirty bits: 0x1 hasData, 0x2 a new view model, 0x4 full invalidation.
 */
public class ExperienceActivityBinding extends ExperienceBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    public ExperienceActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's five tagged views into an array, root first; the private
        // constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ExperienceActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TwinklingRefreshLayout) bindings[2],
                (RecyclerView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Views are found through their layout tags; the tags are cleared once the views are held.
        this.addView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full invalidation rebinds every view and finer bits
            // add nothing.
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
        // Only variable id 1, the view model, is bound here; false tells the caller this binding
        // doesn't know the id.
        if (1 != variableId) {
            return false;
        }
        setViewModel((ExperienceViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ExperienceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is hasData, registered in executeBindings; only a whole-value change
        // (field id 0) marks it dirty.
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
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during the pass sets
            // a fresh bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExperienceViewModel viewModel = this.viewModel;
        ObservableBoolean hasData = viewModel != null ? viewModel.hasData : null;
        // Moves the listener to the current hasData, or drops it when there is no view model, so
        // later changes reach onFieldChange.
        updateRegistration(0, hasData);
        // The empty view shows until a first page with records has arrived.
        emptyView.setVisibility(hasData != null && hasData.get() ? View.GONE : View.VISIBLE);
        if ((dirtyFlags & 0x4L) != 0) {
            // The layout manager is set only on full invalidation.
            RecyclerViewBindingAdapter2.setLayoutManager(recyclerView, LayoutManagers.linear());
        }
        // 0x6 means a new view model or full invalidation; commands and the adapter come from the
        // view model, so only these cases rebind them.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.onClickCommand(addView, viewModel != null ? viewModel.addCommand : null, false);
            TwinklingRefreshBindingAdapter.onRefreshAndLoadMoreCommand(refreshLayout,
                    viewModel != null ? viewModel.refreshCommand : null, viewModel != null ? viewModel.loadMoreCommand : null);
            RecyclerViewBindingAdapter.setAdapter(recyclerView, viewModel != null ? viewModel.itemBinding : null,
                    viewModel != null ? viewModel.items : null, null, null, null, null);
        }
    }
}
