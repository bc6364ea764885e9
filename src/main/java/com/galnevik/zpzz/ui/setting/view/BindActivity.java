/*
 * Phone-binding screen that reuses the login view model and login layout binding. It runs in one
 * of two modes set by an intent flag. In mandatory mode, used after a third-party login, the
 * optional section is hidden, the view model is marked as not registered and not logged in through
 * WeChat and is given the passed user info, and back presses are not sent to onBackPressed. In
 * optional mode it uses the reverse settings. It also handles input reset and close events and
 * shifts the content up while the keyboard is shown.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.LoginResponse;
import com.galnevik.zpzz.ui.login.view.LoginActivity;
import com.galnevik.zpzz.ui.login.viewModel.LoginViewModel;

import unnamed.KeyboardUtil;
import unnamed.LoginBindingBase;
import androidx.lifecycle.Observer;
import unnamed.SpUtil;

/**
 * 绑定手机号
 */
public class BindActivity extends BaseActivity<LoginBindingBase, LoginViewModel> {

    /**
     * 是否强制手机绑定
     */
    private boolean isMandatoryBinding;

    /**
     * 强制手机绑定时使用的第三方登录信息
     */
    private LoginResponse.WxUserInfoViewDTO wxUserInfoView;

    @Override
    public void initParam() {
        super.initParam();
        isMandatoryBinding = getIntent().getBooleanExtra("isMandatoryBinding", false);
        // Read only in mandatory mode; it may be null when the extra is absent.
        wxUserInfoView = (LoginResponse.WxUserInfoViewDTO) getIntent().getSerializableExtra("wxUserInfoView");
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Called on every setup, before the mode flags below are written.
        viewModel.identifying();
        if (isMandatoryBinding) {
            binding.optionalBindLayout.getRoot().setVisibility(View.INVISIBLE);
            binding.mandatoryTip.setVisibility(View.VISIBLE);
            viewModel.registered.set(false);
            viewModel.weChatLoggedIn.set(false);
            viewModel.wxUserInfo.set(wxUserInfoView);
        } else {
            binding.optionalBindLayout.getRoot().setVisibility(View.VISIBLE);
            binding.mandatoryTip.setVisibility(View.INVISIBLE);
            viewModel.registered.set(true);
            viewModel.weChatLoggedIn.set(true);
        }
        viewModel.resetInputEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.smsCodeInput.requestFocus();
                // Puts the cursor after the current SMS code text; smsCode must hold a non-null
                // string at this point.
                binding.smsCodeInput.getEditText().setSelection(viewModel.smsCode.get().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        viewModel.closeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Closing clears all stored preferences and restarts at the login screen;
                // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so
                // back cannot return here.
                SpUtil.getInstance().clear();
                Intent intent = new Intent(BindActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        KeyboardUtil.setListener(this, new KeyboardUtil.KeyboardListener() {
            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.contentLayout.getLayoutParams();
                params.topMargin = 0;
                binding.contentLayout.setLayoutParams(params);
            }

            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.contentLayout.getLayoutParams();
                // While the keyboard is shown the content is pulled up by a fixed 300 pixels; the
                // hide callback sets the top margin back to zero.
                params.topMargin = -300;
                binding.contentLayout.setLayoutParams(params);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first press of a held back key is handled. In mandatory mode nothing is
            // done with it, otherwise onBackPressed runs; false is returned in every case.
            if (event.getRepeatCount() == 0) {
                if (isMandatoryBinding) {
                    return false;
                } else {
                    onBackPressed();
                }
            }
        }
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
