/*
 * Holds one product card's image, name and two price texts, and its CustomizationItemViewModel,
 * for a subclass to bind. The constructor only stores the views after ViewDataBinding setup, and
 * setViewModel is left abstract.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_customization2, one product card; CustomizationItemBinding fills it.
 */
public abstract class CustomizationBindingBase extends ViewDataBinding {
    public final ImageView productImage;
    public final TextView nameText;
    public final TextView discountPriceText;
    public final TextView priceText;
    /**
     * Null until the subclass's setViewModel stores a model, so code reading it must allow for
     * that.
     */
    @Nullable
    protected CustomizationItemViewModel viewModel;

    protected CustomizationBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView productImage,
                                       TextView nameText, TextView discountPriceText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.nameText = nameText;
        this.discountPriceText = discountPriceText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(@Nullable CustomizationItemViewModel viewModel);
}
