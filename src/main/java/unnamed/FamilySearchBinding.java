/*
 * Binds a FamilySearchViewModel to the family search layout. Observable sources and the viewModel
 * variable each set a bit in dirtyFlags. executeBindings then takes a snapshot of those bits and
 * rewrites only the views that depend on them. The RecyclerView gets its adapter from the view
 * model's item binding and items list, and the close button is shown only while hasQuery holds
 * true. Click, editor-action and refresh/load-more listeners are bound to the view model's
 * commands. They are bound again only when the view model is replaced or the whole binding is
 * invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.family.viewModel.FamilySearchViewModel;
import com.galnevik.zpzz.BR;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Dirty bits: 0x1 the items list, 0x2 hasQuery, 0x4 the viewModel variable, 0x8 full invalidation.
 * The masks in executeBindings are ORs of these, for example 0xd = items | viewModel | full.
 */
public class FamilySearchBinding extends FamilySearchBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views found by id go into fixed slots 6 to 8 of the array that mapBindings fills. Slots
        // 0 to 5 are the tagged views that carry expressions.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_button, 6);
        viewsWithIds.put(R.id.layout_tips, 7);
        viewsWithIds.put(R.id.search_line, 8);
    }
    
        private final LinearLayout rootLayout;
        /**
         * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8.
         * Reads and writes hold the lock on this, because observable callbacks can arrive off the
         * UI thread.
         */
        private long dirtyFlags = -1;
        public FamilySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // 9 is the size of the view array, covering slots 0 to 8.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, FamilySearchBinding.includes, FamilySearchBinding.viewsWithIds));
        }
        private FamilySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 2 is the number of observables tracked by updateRegistration: local id 0 is the
            // items list and local id 1 is hasQuery. The casts hand each array slot to a
            // base-class field, for example slot 1 is the search EditText and slot 4 is the
            // refresh layout.
            super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[4]
                );
            this.cancel.setTag(null);
            this.close.setTag(null);
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.rvList.setTag(null);
            this.search.setTag(null);
            this.tkRefresh.setTag(null);
            setRootTag(root);
            // Guarantees that the first executeBindings pass runs every block.
            invalidateAll();
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // A plain assignment is enough, since 0x8 alone passes every mask check in
                    // executeBindings (0xd, 0xc, 0xe and 0x8).
                    dirtyFlags = 0x8L;
            }
            requestRebind();
        }
        
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelObservableList((ObservableList<FamilySearchItemViewModel>) object, fieldId);
                case 1 :
                    return onChangeViewModelIsShow((ObservableField<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModelObservableList(ObservableList<FamilySearchItemViewModel> ViewModelObservableList, int fieldId) {
            // Only a BR._all notification marks the bit. Returning true asks the base class to
            // schedule a rebind, and false leaves the bits unchanged.
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        
        private boolean onChangeViewModelIsShow(ObservableField<java.lang.Boolean> ViewModelIsShow, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Variable id 1 is viewModel. For any other id this returns false, so the caller knows
            // the variable was not taken.
            if (1 == variableId) {
                setViewModel((com.galnevik.zpzz.ui.family.viewModel.FamilySearchViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }
        
        @Override
        public void setViewModel(@Nullable com.galnevik.zpzz.ui.family.viewModel.FamilySearchViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        @Override
        protected void executeBindings() {
            long regDirtyFlags = 0L;
            // Takes a snapshot of the bits and clears them under the lock. A change that arrives
            // while views are being written sets fresh bits and causes another pass instead of
            // being lost.
            synchronized(this) {
                regDirtyFlags = this.dirtyFlags;
                dirtyFlags = 0L;
            }
            FamilySearchViewModel viewModel = this.viewModel;
            int viewModelIsShowGetVISIBLEGONEInt0x0 = 0;
            BindingCommand viewModelSearchCommand = null;
            BindingCommand<java.lang.String> viewModelTextChangedCommand = null;
            BindingCommand viewModelRefreshCommand = null;
            BindingCommand viewModelLoadMoreCommand = null;
            BindingCommand viewModelCancelCommand = null;
            BindingCommand viewModelClearCommand = null;
            ItemBinding viewModelItemBinding = null;
            ObservableList viewModelObservableList = null;
    
            if ((regDirtyFlags & 0xfL) != 0) {
                if((regDirtyFlags & 0xdL) != 0) {
    
                        // read viewModel.itemBinding and viewModel.items
                        if (viewModel != null) {
                            viewModelItemBinding = viewModel.itemBinding;
                            viewModelObservableList = viewModel.items;
                        }
                        // When viewModel is null the list is null, and registering null drops the
                        // listener on the previous list.
                        updateRegistration(0, viewModelObservableList);
                }
                // Commands depend only on the viewModel reference. With a null viewModel they all
                // stay null and the adapters below receive null.
                if((regDirtyFlags & 0xcL) != 0 && viewModel != null) {
    
                        // read the view model's commands
                        viewModelSearchCommand = viewModel.searchCommand;
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        viewModelCancelCommand = viewModel.closeCommand;
                        viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                        viewModelClearCommand = viewModel.clearCommand;
                }
                // Example: hasQuery alone changes, so the snapshot is 0x2. 0x2 & 0xd and 0x2 & 0xc
                // are both 0, so items and commands are skipped. 0x2 & 0xe is nonzero, so only
                // this block runs and only the close button's visibility is written.
                if((regDirtyFlags & 0xeL) != 0) {
    
                        // read viewModel.hasQuery
                        ObservableField<java.lang.Boolean> viewModelIsShow = viewModel != null ? viewModel.hasQuery : null;
                        updateRegistration(1, viewModelIsShow);
                        // safeUnbox turns a null field or null value into false, which leaves the
                        // close button GONE.
                        boolean viewModelIsShow0 = ViewDataBinding.safeUnbox(viewModelIsShow != null ? viewModelIsShow.get() : null);
                        if((regDirtyFlags & 0xeL) != 0) {
                            if(viewModelIsShow0) {
                                    regDirtyFlags |= 0x20L;
                            }
                            else {
                                    regDirtyFlags |= 0x10L;
                            }
                        }
                        viewModelIsShowGetVISIBLEGONEInt0x0 = viewModelIsShow0 ? View.VISIBLE : View.GONE;
                }
            }
            if ((regDirtyFlags & 0xcL) != 0) {
                ViewBindingAdapter.onClickCommand(this.cancel, viewModelCancelCommand, false);
                ViewBindingAdapter.onClickCommand(this.close, viewModelClearCommand, false);
                EditTextBindingAdapter.setOnEditorActionListener(this.search, viewModelSearchCommand);
                EditTextBindingAdapter.addTextChangedListener(this.search, viewModelTextChangedCommand);
                TwinklingRefreshBindingAdapter.onRefreshAndLoadMoreCommand(this.tkRefresh, viewModelRefreshCommand, viewModelLoadMoreCommand);
            }
            if ((regDirtyFlags & 0xeL) != 0) {
                this.close.setVisibility(viewModelIsShowGetVISIBLEGONEInt0x0);
            }
            // Only a full invalidation installs a new linear layout manager, so swapping the view
            // model keeps the existing one.
            if ((regDirtyFlags & 0x8L) != 0) {
                RecyclerViewBindingAdapter2.setLayoutManager(this.rvList, LayoutManagers.linear());
            }
            // The adapter is set again whenever the list contents, the list object or the view
            // model change.
            if ((regDirtyFlags & 0xdL) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelItemBinding, viewModelObservableList, null, null, null, null);
            }
        }
    }
