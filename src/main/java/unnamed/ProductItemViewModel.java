/*
 * Wraps one product for a list row and sets hasFamilyName once at construction. It is true when
 * StringUtils.isEmpty finds the product's family name non-empty.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.bean.ProductListBean;

public class ProductItemViewModel extends ViewModelHolder {
    public ProductListBean product;
    public ObservableBoolean hasFamilyName = new ObservableBoolean();
    public ProductItemViewModel(BaseViewModel parent, ProductListBean product) {
        super(parent);
        this.product = product;
        if (StringUtils.isEmpty(product.getFamilyName())) {
            hasFamilyName.set(false);
        } else {
            hasFamilyName.set(true);
        }
    }
}
