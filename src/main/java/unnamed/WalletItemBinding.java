/*
 * Binds one wallet row. The public constructor maps the inflated row into its root and three text
 * views, then marks the binding dirty. setViewModel, or setVariable with id 1, stores the model
 * and requests a rebind. executeBindings later clears the flag and copies the record's name, time
 * and award into the texts. The dirty flag is the only shared state, and every access to it
 * synchronizes on the binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galnevik.zpzz.bean.WalletListResponse;

/**
 * Binds a WalletItemViewModel to item_wallet_item: user, time and "+award元". Nothing is observed,
 * so the row changes only with setViewModel or invalidateAll.
 */
public class WalletItemBinding extends ViewDataBinding {
    private final TextView nameText;
    private final TextView timeText;
    private final TextView awardText;
    private WalletItemViewModel viewModel;
    /**
     * Starts at -1 so the binding counts as pending even before the constructor calls
     * invalidateAll. Any nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1;

    public WalletItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views. Index 0 is the root, and indexes 1 to 3 are cast to the
        // three texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.awardText = (TextView) bindings[3];
        this.awardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Only variable id 1 is taken as the row's model. Any other id returns false, telling the
        // caller this binding has no such variable.
        if (1 != variableId) {
            return false;
        }
        setViewModel((WalletItemViewModel) variable);
        return true;
    }

    public void setViewModel(WalletItemViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so nothing is ever
        // reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the model is read, so a setViewModel call that arrives
            // during binding marks the row dirty again.
            mDirtyFlags = 0;
        }
        WalletListResponse.RecordsDTO record = viewModel != null ? viewModel.record : null;
        TextViewBindingAdapter.setText(nameText, record != null ? record.getUserName() : null);
        TextViewBindingAdapter.setText(timeText, record != null ? record.getCreateTime() : null);
        // For an award of 5 the row reads "+5元". With no model or no record, all three texts are
        // set to null.
        TextViewBindingAdapter.setText(awardText, record != null ? "+" + record.getAward() + "元" : null);
    }
}
