/*
 * Declares the product-row binding of an order: four views fixed at construction, and a nullable
 * order item view model that a concrete subclass must accept and bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_order_center_item, a product row of an order; ProductFamilyItemBinding
 * fills it.
 */
public abstract class ProductItemBindingBase extends ViewDataBinding {
    public final ImageView skuImage;
    public final TextView skuNameText;
    public final TextView familyNameText;
    public final TextView priceUnitText;
    @Nullable
    protected OrderItemViewModel viewModel;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * can register; the views are kept as given.
     */
    protected ProductItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView skuImage,
                                     TextView skuNameText, TextView familyNameText, TextView priceUnitText) {
        super(bindingComponent, root, localFieldCount);
        this.skuImage = skuImage;
        this.skuNameText = skuNameText;
        this.familyNameText = familyNameText;
        this.priceUnitText = priceUnitText;
    }

    public abstract void setViewModel(@Nullable OrderItemViewModel viewModel);
}
