/*
 * Runs the checkout screen. It reads an address id and a commodity list from the launching intent,
 * gives them to the view model and requests a price calculation. It then waits for two events: a
 * created order id, which starts a WeChat payment, or a missing address, which offers to open the
 * address screen.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.os.Bundle;
import android.view.View;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.SettleAccountsBody;
import com.galnevik.zpzz.ui.customization.viewModel.SettleAccountsVM;
import com.galnevik.zpzz.ui.setting.view.AddressActivity;
import com.galnevik.zpzz.util.WeChatUtil;

import java.util.List;

import unnamed.DialogManager;
import unnamed.SettleAccountsBinding;
import androidx.lifecycle.Observer;

/**
 * 结算界面
 */
public class SettleAccountsActivity extends BaseActivity<SettleAccountsBinding, SettleAccountsVM> {

    private int addressId;
    private List<SettleAccountsBody> skuListBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_settle_accounts;
    }



    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        super.initParam();
        addressId = getIntent().getIntExtra("addressId", 0);
        // The list is read under "commodityList", the key that OrderCenterDetailsActivity writes.
        // A missing address id defaults to 0.
        skuListBean = (List<SettleAccountsBody>) getIntent().getExtras().getSerializable("commodityList");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // setInfo must run before getProductCalculate, so that the calculation uses this intent's
        // address and items.
        viewModel.setInfo(addressId, skuListBean);
        viewModel.getProductCalculate();
        //商品支付跳转到微信
        viewModel.orderIdEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Pays for the order id returned by the view model, using the same "commodityPay"
                // type as the order details screen.
                WeChatUtil.INSTANCE.pay(SettleAccountsActivity.this, integer, "commodityPay");
            }
        });
        viewModel.addressRequiredEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                DialogManager.getInstance().showDialog(SettleAccountsActivity.this, true, false, "添加地址"
                        , "没有地址无法结算商品，请先添加地址，再进行操作。"
                        , "去添加", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The "ifAddAddress" flag is set to true for AddressActivity after
                                // the user accepts the dialog.
                                bundle.putBoolean("ifAddAddress", true);
                                startActivity(AddressActivity.class, bundle);
                            }
                        });
            }
        });
    }
}
