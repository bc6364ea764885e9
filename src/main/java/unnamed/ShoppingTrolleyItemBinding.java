/*
 * Keeps one cart row's views in step with a TrolleyItemVM. setViewModel and changes to its
 * observables set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits in one locked step and writes the views. The check mark and quantity are read again,
 * and their observables registered again, on every pass. The picture, texts and click commands are
 * written only when a view model was set or everything was invalidated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ShoppingTrolleyResponse;

/**
 * Binds one TrolleyItemVM to item_shopping_trolley: check mark, picture, name, family, price and
 * quantity with its minus and plus.
 * Dirty bits: 0x1 checked, 0x2 quantity, 0x4 a new view model, 0x8 full invalidation.
 */
public class ShoppingTrolleyItemBinding extends ViewDataBinding {
    private final ImageView checkView;
    private final ImageView imageView;
    private final TextView nameText;
    private final TextView familyText;
    private final TextView priceText;
    private final ImageView minusView;
    private final TextView quantityText;
    private final ImageView plusView;
    protected TrolleyItemVM viewModel;
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x8 before the
     * first bind.
     */
    private long mDirtyFlags = -1;

    public ShoppingTrolleyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views are looked up from the layout; slots 1 to 8 fill the fields, and slot 0 is
        // only cleared of its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ShoppingTrolleyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for checked and 1 for quantity, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        this.checkView = (ImageView) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.familyText = (TextView) bindings[4];
        this.priceText = (TextView) bindings[5];
        this.minusView = (ImageView) bindings[6];
        this.quantityText = (TextView) bindings[7];
        this.plusView = (ImageView) bindings[8];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        setViewModel((TrolleyItemVM) variable);
        return true;
    }

    public void setViewModel(TrolleyItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) from slot 0 or 1 count. Slot 0 sets bit 0x1 and
        // slot 1 sets 0x2, so a quantity change marks 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during the writes below marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrolleyItemVM viewModel = this.viewModel;
        ObservableBoolean checked = viewModel != null ? viewModel.checked : null;
        ObservableInt quantity = viewModel != null ? viewModel.quantity : null;
        updateRegistration(0, checked);
        updateRegistration(1, quantity);
        checkView.setSelected(checked != null && checked.get());
        quantityText.setText(String.valueOf(quantity != null ? quantity.get() : 0));
        // 0xc is 0x4 or 0x8. A plus tap marks only 0x2, so the picture isn't loaded again and the
        // listeners aren't set again.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            ShoppingTrolleyResponse.DetailListDTO entity = viewModel.entity;
            ImageBindingAdapter.setImageUri(imageView, entity.getImgUrl(), R.mipmap.ic_product_placeholder, 5);
            nameText.setText(entity.getSkuName());
            familyText.setText(entity.getFamilyName());
            priceText.setText("￥" + entity.getDiscountPrice());
            // The check mark reacts to every tap; minus and plus drop taps that come within a
            // second of the last one that ran.
            ViewBindingAdapter.onClickCommand(checkView, viewModel.checkCommand, false);
            ViewBindingAdapter.onClickCommand(minusView, viewModel.minusCommand, true);
            ViewBindingAdapter.onClickCommand(plusView, viewModel.plusCommand, true);
        }
    }
}
