/*
 * Exposes the withdrawal screen's amount input, balance, error and rule text views, and the
 * WithdrawViewModel bound to them, for a concrete subclass to fill. The constructor hands the
 * binding component, root and field count to ViewDataBinding before storing views. setViewModel is
 * abstract, so the subclass decides how the model reaches the views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.setting.viewModel.WithdrawViewModel;

/**
 * Abstract binding for activity_withdraw (微信提现); WithdrawBinding fills it. The amount field is
 * amountEditText in the binding and amountInput in WithdrawActivity: both hold the same view.
 */
public abstract class BaseWithdrawBinding extends ViewDataBinding {
    public final EditText amountEditText;
    public final EditText amountInput;
    public final TextView balanceDisplayView;
    public final TextView errorText;
    public final TextView ruleView;
    @Nullable
    protected WithdrawViewModel viewModel;

    protected BaseWithdrawBinding(Object bindingComponent, View root, int localFieldCount, EditText amountEditText,
                                  ImageView bankLogoView, LinearLayout setMoneyLayout, RelativeLayout currencyTypeLayout,
                                  TextView balanceDisplayView, TextView errorText, TextView bankCardDescView,
                                  TextView bankCardTailView, TextView ruleView, TextView bankClassView) {
        super(bindingComponent, root, localFieldCount);
        this.amountEditText = amountEditText;
        // Because both fields point at one EditText, a listener or text set through amountInput is
        // seen through amountEditText too.
        this.amountInput = amountEditText;
        this.balanceDisplayView = balanceDisplayView;
        this.errorText = errorText;
        this.ruleView = ruleView;
    }

    public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);
}
