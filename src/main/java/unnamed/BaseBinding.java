/*
 * Abstract data binding that exposes the list and pull-to-refresh layout of a bill screen. A
 * subclass supplies setViewModel, and the viewModel field is protected so it can assign it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.setting.viewModel.BillViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Abstract binding for activity_bill (交易记录); BillBinding fills it.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
    @Nullable
    protected BillViewModel viewModel;

    /**
     * The subclass must pass the views in this order. backView and titleRightView are accepted
     * here but are not kept in any field.
     */
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backView,
                          RecyclerView recyclerView, TextView titleRightView, TwinklingRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable BillViewModel viewModel);
}
