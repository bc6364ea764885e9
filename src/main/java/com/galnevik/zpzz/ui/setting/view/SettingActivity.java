/*
 * System settings screen with logout and phone-call actions. The cancel-account event shows a
 * confirm dialog; on confirm it clears stored preferences, wipes web view cookies and storage
 * through removeH5, and restarts at the login screen in a fresh task. The logout event places a
 * phone call to the number from the view model, but only after checking that the number is numeric
 * and that the call permission is granted.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.app.MyApplication;
import com.galnevik.zpzz.ui.login.view.LoginActivity;
import com.galnevik.zpzz.ui.setting.viewModel.SettingViewModel;

import unnamed.DialogManager;
import androidx.lifecycle.Observer;
import io.reactivex.functions.Consumer;
import unnamed.SettingBinding;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.SpUtil;

/**
 * 系统设置
 */
public class SettingActivity extends BaseActivity<SettingBinding, SettingViewModel> {

    /**
     * Clears cookies and web storage so a later web view session starts without the previous
     * user's cookies or stored data.
     */
    private void removeH5() {
        // The sync manager is created first because CookieSyncManager.getInstance, used on older
        // releases below, throws if createInstance was never called.
        CookieSyncManager.createInstance(MyApplication.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop on, flush writes the cookie removal to storage; older releases use
        // CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        WebStorage.getInstance().deleteAllData();
    }

    /**
     *  请求拨打电话权限并拨打号码
     */
    private void requestCameraPermissions() {
        // If the number fails the isNumeric check, nothing happens and no message is shown.
        if (StringUtils.isNumeric(viewModel.phone())) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // ACTION_CALL places the call directly, without the dialer's
                                // confirmation, which is why CALL_PHONE must be granted first.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + viewModel.phone()));
                                startActivity(intent);
                            } else {
                                ToastUtil.showShort("权限被拒绝");
                            }
                        }
                    });
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.cancelAccountEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                DialogManager.getInstance().showDialog(SettingActivity.this, false, "退出登录", "确认退出吗？", view -> {
                    // Preferences and web data are cleared before the login screen starts;
                    // CLEAR_TASK with NEW_TASK then removes this screen and the rest of the task
                    // from the back stack.
                    SpUtil.getInstance().clear();
                    removeH5();
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });

            }
        });

        // The logout event starts the phone call flow, not a logout.
        viewModel.logoutEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                requestCameraPermissions();
            }
        });


    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }


    @Override
    public int initVariableId() {
        return 1;
    }


}
