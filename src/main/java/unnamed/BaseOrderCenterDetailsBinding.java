/*
 * Abstract data binding for an order-details screen. The constructor stores the views passed by
 * the subclass and stores several of them a second time under role names, so one view can answer
 * to two or three fields. It also looks up four buttons by id in the root itself. The subclass
 * supplies setViewModel for the OrderCenterDetailsVM field.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterDetailsVM;

/**
 * Abstract binding for activity_order_center_details; OrderCenterDetailsBinding fills it. The
 * screen names some views by their role: logisticsButton is the cancel / view-logistics button
 * (orderStatusView), afterSaleButton the after-sales one (orderStatusUpdateView), both buy-again
 * names the buy-again button (settleAccountsView), deleteButton the bar of order buttons and
 * copyButton the express block with its copy button. The evaluate, invoice, refund and confirm
 * buttons are shown by status only; they have no binding of their own.
 */
public abstract class BaseOrderCenterDetailsBinding extends ViewDataBinding {
    public final TextView addressText;
    public final Chronometer chronometer;
    public final LinearLayout timeLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout deleteButton;
    public final RelativeLayout copyButton;
    /**
     * The toolbar is held as the nested binding of an included layout, not as a plain view.
     */
    public final IncludeToolbarBinding toolbar;
    public final TextView deliveryTimeText;
    public final TextView detailedAddressText;
    public final TextView expressTypeText;
    public final TextView orderPriceText;
    public final TextView orderStatusUpdateView;
    public final TextView afterSaleButton;
    public final TextView orderStatusView;
    public final TextView logisticsButton;
    public final TextView receiveTimeText;
    public final TextView receiverText;
    public final TextView refreshView;
    public final TextView statusTip;
    public final TextView settleAccountsView;
    public final TextView buyAgainButton;
    public final TextView buyAgainBottomButton;
    public final TextView timeText;
    public final View viewLine;
    public final Button evaluateButton;
    public final Button invoiceButton;
    public final Button refundButton;
    public final Button confirmButton;
    /**
     * This field is null until a view model is assigned.
     */
    @Nullable
    protected OrderCenterDetailsVM viewModel;

    /**
     * The parameter order must match the subclass's call. buttonsLayout and expressLayout arrive
     * under their layout names, but they are stored only as deleteButton and copyButton.
     */
    protected BaseOrderCenterDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                            TextView addressText, Chronometer chronometer, LinearLayout timeLayout,
                                            RecyclerView recyclerView, RelativeLayout buttonsLayout,
                                            RelativeLayout expressLayout, IncludeToolbarBinding toolbar,
                                            TextView deliveryTimeText, TextView detailedAddressText,
                                            TextView expressTypeText, TextView orderPriceText,
                                            TextView orderStatusUpdateView, TextView orderStatusView,
                                            TextView receiveTimeText, TextView receiverText, TextView refreshView,
                                            TextView statusTip, TextView settleAccountsView, TextView timeText,
                                            View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.chronometer = chronometer;
        this.timeLayout = timeLayout;
        this.recyclerView = recyclerView;
        // The whole buttons layout becomes deleteButton. A click listener or visibility set
        // through this field therefore acts on the entire bar.
        this.deleteButton = buttonsLayout;
        // Likewise, copyButton is the whole express layout, so a listener set on it fires for a
        // tap anywhere in that block.
        this.copyButton = expressLayout;
        this.toolbar = toolbar;
        this.deliveryTimeText = deliveryTimeText;
        this.detailedAddressText = detailedAddressText;
        this.expressTypeText = expressTypeText;
        this.orderPriceText = orderPriceText;
        this.orderStatusUpdateView = orderStatusUpdateView;
        // afterSaleButton and orderStatusUpdateView hold the same TextView. Text or visibility
        // changed through one shows through the other.
        this.afterSaleButton = orderStatusUpdateView;
        this.orderStatusView = orderStatusView;
        // This is the same aliasing: logisticsButton and orderStatusView are one view.
        this.logisticsButton = orderStatusView;
        this.receiveTimeText = receiveTimeText;
        this.receiverText = receiverText;
        this.refreshView = refreshView;
        this.statusTip = statusTip;
        this.settleAccountsView = settleAccountsView;
        // settleAccountsView is stored three times, so buyAgainButton and buyAgainBottomButton are
        // that same view. A click listener set through one of the three replaces one set through
        // another.
        this.buyAgainButton = settleAccountsView;
        this.buyAgainBottomButton = settleAccountsView;
        this.timeText = timeText;
        this.viewLine = viewLine;
        // These four buttons are found in the root rather than passed in. findViewById returns
        // null when the layout has no view with that id, so each field may hold null even though
        // it is final.
        this.evaluateButton = root.findViewById(R.id.btn_evaluate);
        this.invoiceButton = root.findViewById(R.id.btn_invoice);
        this.refundButton = root.findViewById(R.id.btn_refund);
        this.confirmButton = root.findViewById(R.id.btn_confirm);
    }

    public abstract void setViewModel(@Nullable OrderCenterDetailsVM viewModel);
}
