/*
 * QR code screen with two actions on the QR code view. The save event passes the view to
 * WeChatUtil.shareUrl for sharing. The share event asks for storage permissions and, if both are
 * granted, writes the same view to the gallery through PhotoUtil; a refusal only shows a toast.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.setting.viewModel.QrCodeViewModel;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.util.WeChatUtil;

import androidx.lifecycle.Observer;
import io.reactivex.functions.Consumer;
import unnamed.QrCodeBinding;
import unnamed.ToastUtil;

/**
 * 二维码
 */
public class QrCodeActivity extends BaseActivity<QrCodeBinding, QrCodeViewModel> {

    private IWXAPI wxApi;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.saveEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The save event leads to the WeChat share helper, not to the gallery.
                WeChatUtil.INSTANCE.shareUrl(QrCodeActivity.this, binding.qrCodeView);
            }
        });
        viewModel.shareEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                RxPermissions rxPermissions = new RxPermissions(QrCodeActivity.this);
                // The request emits a single Boolean, true only when every listed permission is
                // granted.
                rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE"
                        , "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PhotoUtil.saveToGallery(QrCodeActivity.this, binding.qrCodeView);
                                } else {
                                    ToastUtil.showShort("权限被拒绝");
                                }
                            }
                        });
            }
        });


    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_qr_code;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
