/*
 * Data-binding class for a withdraw-record row. It reads a record from the view model and shows
 * its amount with a fixed suffix, plus its arrive and apply info texts. Dirty bit 0x1 marks a
 * view-model change and 0x2 a full invalidation. executeBindings snapshots and clears them, and
 * when either is set it reads the record and writes all three texts. No observable fields are
 * registered, so only setViewModel and invalidateAll cause a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.BillResponse;

import java.math.BigDecimal;
import androidx.databinding.DataBindingComponent;

public class WithdrawRecordBinding extends BindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    private final TextView amountText;

    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // No view needs an id lookup. Slots 1 and 3 go to the base class, and slots 0 and 2 are
        // kept here.
        sViewsWithIds = null;
    }

    public WithdrawRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 through 3, one per view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WithdrawRecordBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.arriveInfoView.setTag(null);
        this.applyInfoView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes all three texts even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because executeBindings tests the mask 0x3, which includes
                // it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only accepted variable. Any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setViewModel((WithdrawRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WithdrawRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were declared (count 0), so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a setViewModel arriving during
            // this pass sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String arriveMsg = null;
        java.lang.String applyMsg = null;
        BillResponse.WithdrawPageDTO.RecordsDTO record =
            null;
        BigDecimal amount = null;
        java.lang.String appendName = "\u5143";
        java.lang.String formatAmount = null;

        WithdrawRecordViewModel viewModel = this.viewModel;

        // A null view model or a null record leaves the amount and both info texts null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                record = viewModel.record;
            }
            if (record != null) {
                amount = record.getAmount();
                arriveMsg = record.getArriveInfo();
                applyMsg = record.getApplyInfo();
            }
            if (amount != null) {
                // BigDecimal.toString keeps the value's scale and can use exponent form. For
                // example, 12.50 prints as 12.50, and unscaled 1 with scale -3 prints as 1E+3.
                formatAmount = amount.toString();
            }
            // The suffix is appended directly, so 12.50 becomes the text 12.50 immediately
            // followed by the suffix.
            formatAmount = formatAmount + appendName;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, which avoids needless relayouts when rows are rebound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, formatAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arriveInfoView, arriveMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyInfoView, applyMsg);
        }
    }

}
