/*
 * Holds the product details page's banner, back button, button layout and two price text views,
 * with the CustomizationDetailsViewModel a concrete subclass binds. The constructor passes the
 * binding component, root and local field count to ViewDataBinding, then stores only what it is
 * given. setViewModel is abstract, so applying the model to the views is the subclass's job.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.customization.viewModel.CustomizationDetailsViewModel;
import com.stx.xhb.androidx.XBanner;

/**
 * Abstract binding for activity_customization_details, the product page; CustomizationDetailsBinding
 * fills it.
 */
public abstract class CustomizationBaseBinding extends ViewDataBinding {
    public final XBanner banner;
    public final ImageView imgBack;
    public final RelativeLayout layoutButton;
    public final TextView discountPriceText;
    public final TextView priceText;
    /**
     * Null before setViewModel runs or when null is passed to it.
     */
    @Nullable
    protected CustomizationDetailsViewModel viewModel;

    protected CustomizationBaseBinding(Object bindingComponent, View root, int localFieldCount, XBanner banner,
                                       ImageView imgBack, RelativeLayout layoutButton, TextView discountPriceText,
                                       TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.imgBack = imgBack;
        this.layoutButton = layoutButton;
        this.discountPriceText = discountPriceText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(@Nullable CustomizationDetailsViewModel viewModel);
}
