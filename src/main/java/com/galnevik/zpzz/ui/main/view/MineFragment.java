/*
 * Drives the "mine" tab. It asks the view model for its H5 URL, opens VipActivity from the VIP
 * label, and places a phone call to the stored service number when the view model fires
 * refreshEvent. The call path reads serviceMobile from SpUtil and requests the CALL_PHONE runtime
 * permission through RxPermissions. It then either dials directly or shows a toast saying
 * permission was denied.
 */
package com.galnevik.zpzz.ui.main.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.ui.main.videModel.MineViewModel;
import com.galnevik.zpzz.ui.setting.view.VipActivity;

import unnamed.MineBindingBase;
import androidx.lifecycle.Observer;
import io.reactivex.functions.Consumer;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.SpUtil;
import com.galnevik.zpzz.R;

public class MineFragment extends BaseFragment<MineBindingBase, MineViewModel> {

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.h5Url();
        binding.tvVip.setOnClickListener(view -> startActivity(VipActivity.class));
        //请求拨打服务电话
        viewModel.refreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                requestCameraPermissions();
            }
        });

    }

    private void requestCameraPermissions() {
        final String serviceMobile = SpUtil.getInstance().getString("serviceMobile");
        // Only a value that StringUtils.isNumeric accepts is dialled. Otherwise nothing happens
        // and the user gets no feedback.
        if (StringUtils.isNumeric(serviceMobile)) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        // ACTION_CALL dials at once without showing the dialer, which is why
                        // CALL_PHONE has to be granted first.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceMobile));
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort("权限被拒绝");
                    }
                }
            });
        }
    }
}
