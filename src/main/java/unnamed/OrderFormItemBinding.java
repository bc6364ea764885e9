/*
 * Fills one checkout product row from a product item view model. setViewModel stores the model,
 * marks it dirty and asks for a rebind. executeBindings then copies the picture, texts and family
 * visibility from the model's product bean.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ProductListBean;

/**
 * Binds one ProductItemViewModel to item_order_form, a product row of the checkout: picture, name,
 * family (only when it has one), price and count.
 * Dirty bits: 0x1 a new view model, 0x2 full invalidation.
 */
public class OrderFormItemBinding extends ViewDataBinding {
    private final ImageView imageView;
    private final TextView nameText;
    private final TextView familyText;
    private final TextView priceText;
    private final TextView numText;
    protected ProductItemViewModel viewModel;
    /**
     * Replaced by 0x2 through the constructor's invalidateAll, so a first bind is always pending.
     */
    private long mDirtyFlags = -1;

    public OrderFormItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    /**
     * Five views come from slots 1 to 5 of the six mapped bindings; slot 0 is not kept as a field,
     * but its tag is cleared with the rest.
     */
    private OrderFormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.familyText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[4];
        this.numText = (TextView) bindings[5];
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
        setViewModel((ProductItemViewModel) variable);
        return true;
    }

    public void setViewModel(ProductItemViewModel viewModel) {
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
        // The flags are cleared without being read, so every pass rebinds all five views whichever
        // bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null model leaves the row showing its previous product.
        if (viewModel == null) {
            return;
        }
        ProductListBean product = viewModel.product;
        ImageBindingAdapter.setImageUri(imageView, product.getImgUrl(), R.mipmap.ic_product_placeholder, 5);
        nameText.setText(product.getSkuName());
        familyText.setText(product.getFamilyName());
        // hasFamilyName is read here but not registered, as the binding has no observable slots,
        // so a change to it shows only on the next rebind; the family text is set even when it is
        // hidden.
        familyText.setVisibility(viewModel.hasFamilyName.get() ? View.VISIBLE : View.GONE);
        priceText.setText("￥" + product.getDiscountPrice());
        // The count gets an x prefix, so a num of 3 shows as x3.
        numText.setText("x" + product.getNum());
    }
}
