/*
 * Connects a FamilyViewModel to the family list screen: emptyFlag toggles the empty message, the
 * model's commands handle the name, add and empty-message taps and pull to refresh, and its items
 * feed the RecyclerView. invalidateAll, setViewModel and onFieldChange only set dirty bits under a
 * lock and, except for onFieldChange, request a rebind. executeBindings then takes and clears the
 * bits and redoes only the parts they name. The listeners and the adapter are attached only once a
 * model is set, because that block is skipped while the model is null.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.main.videModel.FamilyViewModel;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds FamilyViewModel to fragment_family. Dirty bits: 0x1 emptyFlag, 0x2 view model, 0x4 full
 * rebind.
 */
public class FamilyFragmentBinding extends FamilyBinding {
    private final RelativeLayout rootLayout;
    private final TextView familyNameView;
    private final TextView addView;
    private final TextView emptyView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with just the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FamilyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Looks up the six bound views into an array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FamilyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TwinklingRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.familyNameView = (TextView) bindings[1];
        this.familyNameView.setTag(null);
        this.addView = (TextView) bindings[2];
        this.addView.setTag(null);
        this.emptyView = (TextView) bindings[5];
        this.emptyView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 1 is accepted; any other id returns false, so the caller knows nothing
        // was set.
        if (1 == variableId) {
            setViewModel((FamilyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FamilyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the emptyFlag registered in executeBindings, and field id 0 is the
        // whole-value change that an ObservableField reports on set, so only the visibility bit is
        // marked.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamilyViewModel viewModel = this.viewModel;
        // Example: setViewModel right after construction gives 0x4 | 0x2 = 0x6, so both blocks
        // run; a later emptyFlag change gives 0x1, which passes this mask but not 0x6, so only
        // visibility is redone. Re-registering moves the listener to the current model's flag, and
        // a null flag unboxes to false, which hides the message.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> emptyFlag = viewModel != null ? viewModel.emptyFlag : null;
            updateRegistration(0, emptyFlag);
            boolean empty = ViewDataBinding.safeUnbox(emptyFlag != null ? emptyFlag.get() : null);
            this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            final BindingCommand refreshCommand = viewModel.refreshCommand;
            this.familyNameView.setOnClickListener(v -> viewModel.familyNameCommand.execute());
            this.addView.setOnClickListener(v -> viewModel.addFamilyCommand.execute());
            this.emptyView.setOnClickListener(v -> viewModel.addFamilyCommand.execute());
            this.refreshLayout.setEnableLoadmore(false);
            this.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    refreshCommand.execute();
                }
            });
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel.itemBinding, viewModel.items,
                    viewModel.itemAdapter, null, null, null);
        }
    }
}
