/*
 * Binds an information list screen to an InformationViewModel. A text view, a
 * TwinklingRefreshLayout and a RecyclerView are wired to the view model's commands, its item
 * binding and its observable message list. Changes are kept as bits in dirtyFlags (1 the message
 * list, 2 the view model, 4 a full invalidation). executeBindings clears the bits under the lock
 * and updates only the views they affect.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class InformationBinding extends InformationBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final TextView textView;

    static {

        // The view with id list is found by id at slot 4; tagged views fill slots 0 to 3, which
        // gives the 5 slots mapped in the constructor.
        sViewsWithIds.put(R.id.list, 4);
    }

    public InformationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z;
        // Only variable id 1 is handled; any other id returns false.
        switch (variableId) {
            case 1:
                setViewModel((InformationViewModel) obj);
                z = true;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setViewModel(InformationViewModel viewModel) {
        // Bit 2 makes the next pass reload the list, the item binding and all three commands from
        // the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeViewModelObservableList = false;

        // Slot 0, the messages list, is the only registered observable; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                onChangeViewModelObservableList = onChangeViewModelObservableList((ObservableList<InformationItem>) object, fieldId);
                break;
        }
        return onChangeViewModelObservableList;
    }

    private boolean onChangeViewModelObservableList(ObservableList<InformationItem> observableList, int fieldId) {
        boolean z;
        // fieldId 0 signals a general change; bit 1 then rebinds the adapter against the list.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        long j;
        BindingCommand bindingCommand;
        ItemBinding inviteItemBinding;
        ObservableList observableList;
        BindingCommand bindingCommand2;
        BindingCommand bindingCommand3 = null;
        ObservableList hVar = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InformationViewModel viewModel = this.viewModel;
        // 7 is 1|2|4, so a list, view-model or full-refresh change reaches this block. The list is
        // re-registered in slot 0 each time, and a null view model passes null, which drops the
        // previous listener.
        if ((7 & j) != 0) {
            if (viewModel != null) {
                hVar = viewModel.messages;
                inviteItemBinding = viewModel.inviteItemBinding;
            } else {
                inviteItemBinding = null;
            }
            updateRegistration(0, hVar);
            // Commands are read only when the view model changed or on a full refresh (6 is 2|4).
            // A list-only change leaves them null, but the command block below is then skipped
            // too.
            if ((6 & j) == 0 || viewModel == null) {
                bindingCommand2 = null;
                bindingCommand = null;
                bindingCommand3 = null;
                observableList = hVar;
            } else {
                BindingCommand bindingCommand4 = viewModel.listSizeCommand;
                BindingCommand bindingCommand5 = viewModel.refreshCommand;
                bindingCommand = viewModel.loadMoreCommand;
                bindingCommand3 = bindingCommand4;
                bindingCommand2 = bindingCommand5;
                observableList = hVar;
            }
        } else {
            bindingCommand = null;
            inviteItemBinding = null;
            observableList = null;
            bindingCommand2 = null;
        }
        // A click on the text view runs listSizeCommand; pull-to-refresh and load-more go to
        // refreshCommand and loadMoreCommand.
        if ((j & 6) != 0) {
            ViewBindingAdapter.onClickCommand(this.textView, bindingCommand3, false);
            TwinklingRefreshBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, bindingCommand2, bindingCommand);
        }
        // Bit 4 is set only by invalidateAll, which the constructor calls, so the linear layout
        // manager is installed on a full refresh and not on every list change.
        if ((j & 4) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // Any change rebinds the adapter with the current item binding and list; the trailing
        // nulls leave the optional adapter arguments unset.
        if ((j & 7) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, inviteItemBinding, observableList, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of every mask used by executeBindings, so all views are refreshed and
            // the layout manager is set.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private InformationBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // There is one local observable slot. The view at slot 4 is bound as an included toolbar
        // binding only if it exists; otherwise the base class receives null.
        super(bindingComponent, root, 1, (RecyclerView) objects[3], objects[4] != null ? IncludeToolbarBinding.bind((View) objects[4]) : null, (TwinklingRefreshLayout) objects[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) objects[1];
        this.textView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
