/*
 * Shows the membership payment screen and starts a WeChat payment when the view model produces an
 * order id. Each time the screen resumes, it copies the stored ifVip value into the view model's
 * status field.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.setting.viewModel.VipViewModel;
import com.galnevik.zpzz.util.WeChatUtil;

import unnamed.SpUtil;
import androidx.lifecycle.Observer;
import unnamed.VipBinding;
import com.galnevik.zpzz.R;

/**
 * @title 会员支付
 */
public class VipActivity extends BaseActivity<VipBinding, VipViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    public void initViewObservable() {
        viewModel.orderIdEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer orderId) {
                // The order id comes from the view model and is passed on with the tag "vipPay" to
                // WeChatUtil, which runs the payment.
                WeChatUtil.INSTANCE.pay(VipActivity.this, orderId, "vipPay");
            }
        });
    }

    @Override
    public void onResume() {
        // The value is read on every resume rather than once at creation, so the screen shows
        // whatever ifVip holds in SpUtil each time it returns to the front.
        super.onResume();
        int ifVip = SpUtil.getInstance().getInt("ifVip");
        viewModel.vipStatusField.set(ifVip);
    }
}
