/*
 * Holds the wallet screen's data binding. The subclass passes all the layout's views to the
 * constructor, which keeps the avatar, the list, the bill area and the pull-to-refresh layout as
 * public fields for the screen code. The subclass also supplies setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.setting.viewModel.WalletViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Abstract binding for activity_wallet (我的钱包); WalletBinding fills it.
 */
public abstract class WalletBindingBase extends ViewDataBinding {
    public final ImageView avatarView;
    public final RecyclerView recyclerView;
    public final RelativeLayout billView;
    public final TwinklingRefreshLayout refreshLayout;
    /**
     * Replaced only through the subclass's setViewModel, and it may be null.
     */
    @Nullable
    protected WalletViewModel viewModel;

    protected WalletBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView avatarView,
                           ImageView backView, RecyclerView recyclerView, RelativeLayout billView,
                           TextView titleView, TextView titleRightView, TextView withdrawTitleView,
                           TwinklingRefreshLayout refreshLayout) {
        // Only four of the views passed in are kept. The title and back views are not stored here.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.billView = billView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable WalletViewModel viewModel);
}
