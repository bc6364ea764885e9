/*
 * Shows the splash layout for half a second, then opens the main screen when a token is saved
 * under "tokens", or the login screen otherwise.
 */
package com.galnevik.zpzz.ui.login.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.login.viewModel.SplashViewModel;
import com.galnevik.zpzz.ui.main.view.MainActivity;

import unnamed.BaseViewBinding;
import unnamed.SpUtil;
import com.galnevik.zpzz.R;

public class SplashActivity extends BaseActivity<BaseViewBinding, SplashViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both branches finish the splash so Back does not return to it; an empty or
                // missing token means the user is not logged in.
                if (TextUtils.isEmpty(SpUtil.getInstance().getString("tokens"))) {
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    startActivity(MainActivity.class);
                    finish();
                }
            }
        }, 500);
    }
}
