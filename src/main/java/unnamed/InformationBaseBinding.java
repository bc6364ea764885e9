/*
 * Abstract data binding shared by the two message-list layouts. It holds the recycler list, the
 * optional included toolbar binding and the TwinklingRefreshLayout, plus the InformationViewModel
 * each subclass sets. InformationListBinding binds the list adapter and the refresh and load-more
 * commands onto these fields.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Abstract binding shared by the two message lists, activity_information_invite_list
 * (InformationBinding) and activity_information_list (InformationListBinding).
 */
public abstract class InformationBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Null when the layout has no toolbar view; InformationListBinding passes null if slot 4 was
     * not found.
     */
    @Nullable
    public final IncludeToolbarBinding toolbar;
    public final TwinklingRefreshLayout refreshLayout;
    @Nullable
    protected InformationViewModel viewModel;

    protected InformationBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
                                     @Nullable IncludeToolbarBinding toolbar, TwinklingRefreshLayout refreshLayout) {
        // localFieldCount is the count of observable slots; InformationListBinding passes 1, for
        // the messages list.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable InformationViewModel viewModel);
}
