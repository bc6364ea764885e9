/*
 * Turns a list view model into one order card. The constructor maps seven tagged views, hands them
 * to the ListPageBinding parent and forces a first full bind. After that, each setViewModel marks
 * the card dirty, and the scheduled executeBindings fills the texts and the nested product list
 * from the model's order, item binding and item list.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one ListViewModel to item_order_center, an order card: order code, product rows and total.
 * The two buttons, their texts and the clicks are ProductOrderAdapter's.
 * Dirty bits: 0x1 a new view model, 0x2 full invalidation.
 */
public class OrderCenterItemBinding extends ListPageBinding {
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any bind runs.
     */
    private long mDirtyFlags = -1;

    public OrderCenterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private OrderCenterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the product list and slot 1 the card layout; slots 5, 6, 2 and 4 are the
        // texts, in the parent's parameter order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
        setViewModel((ListViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        ListViewModel viewModel = this.viewModel;
        // Only a full invalidation sets the linear layout manager, so it is installed once after
        // construction and not again for each new view model.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewBindingAdapter2.setLayoutManager(recyclerView, LayoutManagers.linear());
        }
        // A null view model leaves the texts and the adapter as they were last bound.
        if (viewModel != null) {
            valueView.setText("订单编号:" + viewModel.order.getOrderCode());
            footerView.setText("合计：￥" + viewModel.order.getOrderPrice());
            RecyclerViewBindingAdapter.setAdapter(recyclerView, viewModel.itemBinding, viewModel.items, null, null, null, null);
        }
    }
}
