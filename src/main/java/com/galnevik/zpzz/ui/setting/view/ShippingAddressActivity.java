/*
 * Reads three display flags and an address id from the launching Intent and hands them to
 * ShippingAddressVM before starting its address load. The choice flag is also written into the
 * view model's empty field, so it serves two purposes. Missing extras fall back to false, or to 0
 * for the id.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.setting.viewModel.ShippingAddressVM;

import unnamed.ShippingAddressBinding;
import com.galnevik.zpzz.R;

/**
 * @desc 收货地址
 */
public class ShippingAddressActivity extends BaseActivity<ShippingAddressBinding, ShippingAddressVM> {

    private boolean isShowChiose;

    private boolean ifAddAddress;

    private boolean ifDelete;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_shipping_address;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        isShowChiose = getIntent().getBooleanExtra("isShowChiose", false);
        ifAddAddress = getIntent().getBooleanExtra("ifAddAddress", false);
        ifDelete = getIntent().getBooleanExtra("ifDelete", false);
        int addressId = getIntent().getIntExtra("addressId", 0);
        viewModel.empty.set(isShowChiose);
        // The flags and id are passed in before getReceivingSelect is called, so they are already
        // set on the view model when the load starts.
        viewModel.setInfo(isShowChiose, addressId, ifAddAddress, ifDelete);
        viewModel.getReceivingSelect();
    }
}
