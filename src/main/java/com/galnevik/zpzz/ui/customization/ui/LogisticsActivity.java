/*
 * Shows shipment tracking for one order: the order id from the intent drives the tracking request.
 * The view model's events copy the tracking code to the clipboard, ask the user to confirm
 * receipt, and hide the container once receipt is recorded. The container's visibility depends on
 * the intent's type and receive extras and on the received event.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.LogisticsVM;

import unnamed.DialogManager;
import androidx.lifecycle.Observer;
import unnamed.LogisticsBinding;
import unnamed.ToastUtil;

public class LogisticsActivity extends BaseActivity<LogisticsBinding, LogisticsVM> {

    private int orderId;
    private int type;

    @Override
    public void initData() {
        super.initData();
        orderId = getIntent().getIntExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);
        boolean receive = getIntent().getBooleanExtra("receive", false);
        viewModel.getExpressageFind(orderId);
        // Type 4 shows the container; receive set to true hides it afterwards and so takes
        // precedence, so type 4 with receive true ends hidden. In all other cases the container
        // keeps the visibility from the layout.
        if (type == 4) {
            binding.container.setVisibility(View.VISIBLE);
        }
        if (receive) {
            binding.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.logisticCodeEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String logisticCode) {
                // The code is placed on the clipboard as plain text labelled "logisticCode" before
                // the toast confirms the copy.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象
                ClipData clip = ClipData.newPlainText("logisticCode", logisticCode);
                //把clip对象放在剪贴板中
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShort("已复制到粘贴板");
            }
        });
        viewModel.refreshEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The order is marked received only after the user confirms in the dialog, using
                // the orderId read in initData.
                DialogManager.getInstance().showDialog(LogisticsActivity.this, true,"确认收货",
                        "确认商品已经收到货了吗？",
                        v -> viewModel.getOrderReceive(orderId));
            }
        });
        viewModel.receivedEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                binding.container.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_logistics;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
