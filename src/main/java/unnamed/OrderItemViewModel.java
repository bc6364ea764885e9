/*
 * Row model for an order or product list. It holds the product, derives hasFamilyName once from
 * its family name, and on click opens order details when type is 1, or product details when type
 * is 2 and the product's availability flag is 1.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.bean.ProductListDTO;
import com.galnevik.zpzz.ui.customization.ui.CustomizationDetailsActivity;
import com.galnevik.zpzz.ui.customization.ui.OrderCenterDetailsActivity;

public class OrderItemViewModel extends ViewModelHolder {
    public ProductListDTO product;
    private int orderId;
    private int type;
    //有姓氏，
    public ObservableBoolean hasFamilyName = new ObservableBoolean();

    /**
     * bean must be non-null, since its family name is read here; hasFamilyName is not recomputed
     * if product is reassigned later.
     */
    public OrderItemViewModel(BaseViewModel viewModel, ProductListDTO bean, int orderId, int type) {
        super(viewModel);
        this.product = bean;
        this.orderId = orderId;
        this.type = type;
        if (StringUtils.isEmpty(bean.getFamilyName())) {
            hasFamilyName.set(false);
        } else {
            hasFamilyName.set(true);
        }
    }

    public BindingCommand itemClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // type and orderId are read at click time, so the constructor's values are seen even
            // though this field is initialized before the constructor body assigns them; any type
            // other than 1 or 2 does nothing.
            switch (type) {
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    viewModel.startActivity(OrderCenterDetailsActivity.class, bundle);

                    break;
                case 2:
                    if (product != null) {
                        if (product.getIfAvailavle() == 1) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("productId", product.getSkuId());
                                viewModel.startActivity(CustomizationDetailsActivity.class, bundle1);
                        }
                    }
                    break;
            }
        }
    });
}
