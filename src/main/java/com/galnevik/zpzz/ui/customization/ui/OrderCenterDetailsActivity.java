/*
 * Shows the details of one order and turns the view model's LiveData events into screen changes.
 * initData stores the order id from the launching intent and requests that order's details.
 * initViewObservable subscribes to the replies: status events set which action buttons are
 * visible, and the remaining-time value drives a countdown in the chronometer. Copy, cancel,
 * logistics, call, payment, settle and availability events become clipboard writes, dialogs, new
 * screens, a WeChat payment or button styling. The orderId field stored by initData is read again
 * by the cancel, logistics and payment observers, and longtime is shared between the time event
 * and the chronometer's tick listener.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.SettleAccountsBody;
import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterDetailsVM;
import com.galnevik.zpzz.util.WeChatUtil;

import java.io.Serializable;
import java.util.List;

import unnamed.BaseOrderCenterDetailsBinding;
import unnamed.DateUtils;
import unnamed.DialogManager;
import io.reactivex.functions.Consumer;
import unnamed.SpUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import androidx.lifecycle.Observer;

public class OrderCenterDetailsActivity extends BaseActivity<BaseOrderCenterDetailsBinding, OrderCenterDetailsVM> {
    /**
     * Remaining countdown time, which the tick arithmetic treats as milliseconds. It is
     * overwritten by each leftSecondsEvent value and lowered by 1000 on each tick.
     */
    private long longtime;
    /**
     * Order id taken from the "orderId" intent extra, or 0 when the extra is absent. It is reused
     * for cancelling, the logistics screen and WeChat payment.
     */
    private int orderId;

    /*
     * 拨电话：
     * */
    private void requestCameraPermissions() {
        // The call flow starts only when the stored "serviceMobile" value is numeric; otherwise
        // nothing happens and no message is shown.
        if (StringUtils.isNumeric(SpUtil.getInstance().getString("serviceMobile"))){
            // ACTION_CALL dials at once instead of opening the dialer, so CALL_PHONE is requested
            // at runtime first.
            new RxPermissions(this)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // If the permission is granted, the stored number is called; if it is
                            // denied, only a toast is shown.
                            if (aBoolean) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SpUtil.getInstance().getString("serviceMobile")));
                                OrderCenterDetailsActivity.this.startActivity(intent);
                            } else {
                                ToastUtil.showShort("权限被拒绝");
                            }
                        }
                    });
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_center_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        // When the extra is missing, the detail request is still sent, with 0 as the id.
        orderId = getIntent().getIntExtra("orderId", 0);
        viewModel.getOrderDetail(orderId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.leftSecondsEvent.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                binding.timeLayout.setVisibility(View.VISIBLE);
                longtime = aLong;
                // Each new time event installs a fresh tick listener and restarts the chronometer,
                // so the countdown restarts from the new value.
                binding.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        // Splits longtime into hours, minutes and seconds. For example, 3,725,000
                        // gives hour 1; minute (3,725,000 − 3,600,000) / 60,000 = 2; second
                        // (125,000 − 120,000) / 1000 = 5. This is padded to "01:02:05".
                        int hour = (int) (longtime / (1000 * 60 * 60));
                        int minute = (int) (longtime - hour * (1000 * 60 * 60)) / (1000 * 60);
                        int second = (int) (longtime - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                        String strHour = hour < 10 ? "0" + hour : hour + "";
                        String strMinute = minute < 10 ? "0" + minute : minute + "";
                        String strSecond = second < 10 ? "0" + second : second + "";

                        String time = strHour + ":" + strMinute + ":" + strSecond;
                        // The padded text is parsed and formatted again with the same
                        // DateUtils.TIME_FORMAT pattern before it is displayed.
                        time = DateUtils.format(DateUtils.parseRemoteDate(time, DateUtils.TIME_FORMAT), DateUtils.TIME_FORMAT);
                        chronometer.setText(time);
                        // Counts down one second per tick, so longtime follows the chronometer's
                        // roughly one-second tick rate rather than a clock.
                        longtime = longtime - 1000;
                        // Stops once 1000 ms or less remain and forces a zero display. Starting
                        // from 3000, the ticks show 00:00:03, then 00:00:02, and then 00:00:00, so
                        // 00:00:01 is never shown.
                        if (longtime <= 1000) {
                            binding.chronometer.stop();
                            chronometer.setText("00:00:00");
                        }
                    }
                });
                //获得开始时候的时间
                binding.chronometer.setBase(System.currentTimeMillis());
                // Starting the chronometer produces the ticks. The listener's setText replaces the
                // chronometer's own elapsed-time text on every tick.
                binding.chronometer.start();
            }
        });
         /*订单状态改变
         :1=待付款,2=待处理,3=已完成,4=待收货,
         ,5=已关闭,-1=异常
         * */
        viewModel.orderStatusEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Each case only makes views visible and never hides any. Statuses 3, -1 and any
                // other value leave the buttons unchanged. logisticsButton is labelled for
                // cancelling in status 1 and for logistics in 4 and 5, which matches the actions
                // in orderStatusCopyEvent.
                switch (integer) {
                    case 1:
                        binding.statusTip.setVisibility(View.VISIBLE);
                        //待付款状态 取消订单
                        binding.logisticsButton.setVisibility(View.VISIBLE);
                        binding.logisticsButton.setText("取消订单");
                        //联系客服
                        binding.afterSaleButton.setVisibility(View.VISIBLE);
                        binding.afterSaleButton.setText("联系售后");


                        binding.deleteButton.setVisibility(View.VISIBLE);
                        break;
                    // The pending status shows after-sale, buy-again, copy and delete, but no
                    // logistics button.
                    case 2:
                        //待处理状态
                        binding.afterSaleButton.setVisibility(View.VISIBLE);
                        binding.afterSaleButton.setText("联系售后");
                        binding.buyAgainButton.setVisibility(View.VISIBLE);
                        binding.buyAgainButton.setText("再次购买");
                        binding.copyButton.setVisibility(View.VISIBLE);
                        binding.deleteButton.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        //待收货
                        binding.logisticsButton.setVisibility(View.VISIBLE);
                        binding.logisticsButton.setText("查看物流");
                        binding.afterSaleButton.setVisibility(View.VISIBLE);
                        binding.afterSaleButton.setText("联系售后");
                        binding.buyAgainButton.setVisibility(View.VISIBLE);
                        binding.buyAgainButton.setText("再次购买");
                        binding.copyButton.setVisibility(View.VISIBLE);
                        binding.deleteButton.setVisibility(View.VISIBLE);
                        binding.evaluateButton.setVisibility(View.VISIBLE);
                        binding.invoiceButton.setVisibility(View.VISIBLE);
                        binding.refundButton.setVisibility(View.VISIBLE);
                        break;
                    // The closed status shows the same buttons as status 4, plus confirmButton.
                    case 5:
                        binding.logisticsButton.setVisibility(View.VISIBLE);
                        binding.logisticsButton.setText("查看物流");
                        //联系客服
                        binding.afterSaleButton.setVisibility(View.VISIBLE);
                        binding.afterSaleButton.setText("联系售后");
                        binding.buyAgainButton.setVisibility(View.VISIBLE);
                        binding.buyAgainButton.setText("再次购买");
                        binding.copyButton.setVisibility(View.VISIBLE);
                        binding.deleteButton.setVisibility(View.VISIBLE);
                        binding.evaluateButton.setVisibility(View.VISIBLE);
                        binding.invoiceButton.setVisibility(View.VISIBLE);
                        binding.refundButton.setVisibility(View.VISIBLE);
                        binding.confirmButton.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        viewModel.expressNoEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The text from the view model is placed on the clipboard as plain text under the
                // label "logisticCode".
                cm.setPrimaryClip(ClipData.newPlainText("logisticCode", str));
                ToastUtil.showShort("已复制到粘贴板");
            }
        });
        //微信支付当前订单
        viewModel.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The event carries no data; each emission starts a WeChat payment for the stored
                // orderId with the "commodityPay" type.
                WeChatUtil.INSTANCE.pay(OrderCenterDetailsActivity.this, orderId, "commodityPay");

            }
        });
        viewModel.orderStatusCopyEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Picks what logisticsButton does, following the label set for the same status: 1
                // asks to confirm a cancellation, and 4 or 5 open LogisticsActivity. Other values
                // do nothing.
                switch (status) {
                    case 1:
                        //待付款状态 取消订单

                        DialogManager.getInstance().showDialog(OrderCenterDetailsActivity.this, true, "取消订单", "是否取消当前订单？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel request is sent only after the dialog's confirm
                                // button is clicked.
                                viewModel.getOrderCancel(orderId);
                            }
                        });
                        break;
                    case 4:
                    case 5:
                        // LogisticsActivity receives the order id, the status as "type" and the
                        // view model's logisticsReceived flag as "receive".
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderId);
                        bundle.putInt("type", status);
                        bundle.putBoolean("receive", viewModel.logisticsReceived);
                        startActivity(LogisticsActivity.class, bundle);
                        break;
                }
            }
        });
        //拨打客服电话
        viewModel.orderStatusUpdateEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The event's value is ignored; every emission runs the permission check and call
                // flow.
                requestCameraPermissions();
            }
        });
        /*
         * 立即购买。
         * */
        viewModel.settleAccountsEvent.observe(this, new Observer<List<SettleAccountsBody>>() {
            @Override
            public void onChanged(List<SettleAccountsBody> settleAccountsBodies) {
                // Opens checkout only when an address id is set and the list is non-null and
                // non-empty; otherwise the event is silently dropped.
                if (viewModel.addressId != 0 && settleAccountsBodies != null && settleAccountsBodies.size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("addressId", viewModel.addressId);
                    // SettleAccountsActivity reads these back under the same "addressId" and
                    // "commodityList" keys.
                    bundle.putSerializable("commodityList", (Serializable) settleAccountsBodies);
                    startActivity(SettleAccountsActivity.class, bundle);
                }
            }
        });
        /**
         * 再次购买按钮事件。
         */
        viewModel.hasAvailableEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Both buy-again buttons change together: they are either coloured and clickable,
                // or gray and not clickable.
                if (aBoolean) {
                    binding.buyAgainButton.setBackgroundResource(R.drawable.big_btn_3_rad17_selector);
                    binding.buyAgainButton.setClickable(true);
                    binding.buyAgainBottomButton.setBackgroundResource(R.drawable.big_btn_3_rad17_selector);
                    binding.buyAgainBottomButton.setClickable(true);
                } else {
                    binding.buyAgainButton.setBackgroundResource(R.drawable.big_btn_gray_rad17_selector);
                    binding.buyAgainButton.setClickable(false);
                    binding.buyAgainBottomButton.setBackgroundResource(R.drawable.big_btn_gray_rad17_selector);
                    binding.buyAgainBottomButton.setClickable(false);
                }
            }
        });
    }
}
