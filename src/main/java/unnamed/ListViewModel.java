package unnamed;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.OrderCenterResponse;
import com.galnevik.zpzz.bean.ProductListDTO;
import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterFragmentVM;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * One order card of an order-center tab: the order, the tab's status type (which buttons
 * ProductOrderAdapter shows), the size of the page it came with, and its product rows, each of
 * which opens the order's details.
 */
public class ListViewModel extends ViewModelHolder<OrderCenterFragmentVM> {
    public OrderCenterResponse.RecordsDTO order;
    public int type;
    public int itemCount;
    public final ObservableList<OrderItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<OrderItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_order_center_item);

    public ListViewModel(OrderCenterFragmentVM viewModel, OrderCenterResponse.RecordsDTO order, int type, int itemCount) {
        super(viewModel);
        this.order = order;
        this.type = type;
        this.itemCount = itemCount;
        if (order.getProductList() != null) {
            for (ProductListDTO product : order.getProductList()) {
                items.add(new OrderItemViewModel(viewModel, product, order.getOrderId(), 1));
            }
        }
    }
}
