/*
 * Hooks MessageBoardVM into the message board page. The add button runs addCommentCommand, and the
 * refresh layout's pull-down and pull-up run refreshCommand and loadMoreCommand. The list gets the
 * view model's itemBinding and items. Nothing is observed, so only setViewModel (0x1) and
 * invalidateAll (0x2) schedule a pass. executeBindings takes and clears the bits under the lock
 * and, with a non-null view model, attaches all three hooks at once.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.autobiography.viewModel.MessageBoardVM;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds MessageBoardVM to fragment_message_board: the paged posts, pull to refresh and load more,
 * and the button that writes a new post. Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class MessageBoardFragmentBinding extends ViewDataBinding {
    /**
     * Public so the fragment can reach the refresh layout directly; this binding only sets its
     * listener.
     */
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private final TextView addView;
    private MessageBoardVM viewModel;
    private long mDirtyFlags = -1L;

    public MessageBoardFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MessageBoardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.addView = (TextView) bindings[3];
        this.addView.setTag(null);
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
        if (1 == variableId) {
            setViewModel((MessageBoardVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Replacing the view model sets bit 0x1 and requests a pass, which moves all three hooks to
     * the new view model.
     */
    public void setViewModel(MessageBoardVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public MessageBoardVM getViewModel() {
        return viewModel;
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
        MessageBoardVM viewModel = this.viewModel;
        // With a null view model, the old listeners and adapter stay in place.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.addView.setOnClickListener(v -> viewModel.addCommentCommand.execute());
            // Only onRefresh and onLoadMore are overridden; each forwards to the matching command
            // of the captured view model.
            this.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    viewModel.refreshCommand.execute();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    viewModel.loadMoreCommand.execute();
                }
            });
            // The null arguments leave the adapter's optional settings to the binding library's
            // defaults.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel.itemBinding, viewModel.items,
                    null, null, null, null);
        }
    }
}
