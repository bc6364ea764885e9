/*
 * Holds the arrival-info and application-info text views of one withdrawal-record row, and the
 * WithdrawRecordViewModel bound to that row. Only the views are set here; the subclass's
 * setViewModel applies the model.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_bill_item, one withdrawal record; WithdrawRecordBinding fills it.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final TextView arriveInfoView;
    public final TextView applyInfoView;
    @Nullable
    protected WithdrawRecordViewModel viewModel;

    protected BindingBase(Object bindingComponent, View root, int localFieldCount, TextView arriveInfoView,
                          TextView applyInfoView) {
        super(bindingComponent, root, localFieldCount);
        this.arriveInfoView = arriveInfoView;
        this.applyInfoView = applyInfoView;
    }

    public abstract void setViewModel(@Nullable WithdrawRecordViewModel viewModel);
}
