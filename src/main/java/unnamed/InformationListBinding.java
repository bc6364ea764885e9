/*
 * Binds a list screen, a RelativeLayout holding a clickable TextView, a TwinklingRefreshLayout
 * with a RecyclerView, and an included toolbar, to an InformationViewModel. setViewModel and
 * changes to the view model's observable messages list set bits in mDirtyFlags. executeBindings
 * later copies and clears those bits and reapplies only the parts they cover. The list is watched
 * through observer slot 0, which is registered again during each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.galnevik.zpzz.R;

public class InformationListBinding extends InformationBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar include is mapped by id; it lands in slot 4 of the five-slot bindings
        // array.
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public InformationListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InformationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched, matching the single case in
        // onFieldChange; the toolbar binding is null when slot 4 is empty.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindings[4] != null ? IncludeToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-pass bit is set, so the next executeBindings reapplies
                // everything, including the layout manager.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setViewModel((com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // Marks every part that depends on the view model as stale, then notifies property
                // id 1 and schedules a pass.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the messages list registered in executeBindings; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessages((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessages(androidx.databinding.ObservableList<InformationItem> ViewModelMessages
, int fieldId) {
        // 0 stands for a change of the whole observed object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that arrives
            // mid-pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList viewModelMessages = null;
        com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel viewModel = this.viewModel;
        ItemBinding viewModelMultiItem = null;
        BindingCommand viewModelTextClickCommand = null;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;

        // Any of the three bits requires the list and the item binding, because the adapter below
        // is reset whenever any bit is set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages = viewModel.messages;
                    // read viewModel.systemItemBinding
                    viewModelMultiItem = viewModel.systemItemBinding;
                }
                // Watches slot 0 again: a new list replaces the old listener, and null (no view
                // model) removes it.
                updateRegistration(0, viewModelMessages);


            // Commands depend only on the view model, so a change to the list alone (0x1) skips
            // reading them; they stay null but are not applied in that case either.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listSizeCommand
                    viewModelTextClickCommand = viewModel.listSizeCommand;
                    // read viewModel.refreshCommand
                    viewModelOnRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.loadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.loadMoreCommand;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.onClickCommand(this.mboundView1, viewModelTextClickCommand, false);
            TwinklingRefreshBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        // The layout manager does not depend on the view model, so it is set only on the initial
        // full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after messages reports a change, dirtyFlags is 0x1; 0x1 & 0x6 and 0x1 & 0x4
            // are both 0, so clicks, refresh handlers and the layout manager are left alone, and
            // only the adapter is reset with the current list and item binding.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelMultiItem, viewModelMessages, null, null, null, null);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.messages
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
