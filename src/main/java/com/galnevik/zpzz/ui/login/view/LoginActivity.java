/*
 * Drives the login screen: it shows the login layout, asks the view model for a captcha, the
 * agreement and privacy links and the first-run agreement dialog, then wires up view reactions. A
 * global layout listener keeps the input area above the soft keyboard by scrolling. Two view model
 * events are observed: one focuses the SMS code field and hides the keyboard, the other starts
 * WeChat authorization.
 */
package com.galnevik.zpzz.ui.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.login.viewModel.LoginViewModel;
import com.galnevik.zpzz.util.WeChatUtil;

import androidx.lifecycle.Observer;
import unnamed.ViewDataBindingBase;
import com.galnevik.zpzz.R;

public class LoginActivity extends BaseActivity<ViewDataBindingBase, LoginViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        // h5Url runs before agreement so the links can reach the dialog; if they arrive after the
        // dialog is built, the view model pushes them into it.
        viewModel.identifying();
        viewModel.h5Url();
        viewModel.agreement(this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                binding.rootLayout.getWindowVisibleDisplayFrame(rect);
                int rootViewHeight = binding.rootLayout.getRootView().getHeight();
                // Keyboard height is taken as the part of the root view below the visible frame,
                // and anything over 15% of the root height counts as open. Example: a root of 2000
                // gives a threshold of 300; a frame bottom of 1300 gives 700, so the keyboard is
                // open, and an anchor whose bottom sits at 1400 scrolls the view by 1400 - 1300 =
                // 100.
                double keypadHeight = rootViewHeight - rect.bottom;
                double determineKeypad = (double) rootViewHeight * 0.15;
                if (keypadHeight > determineKeypad) {
                    int[] coords = new int[2];
                    binding.keyboardAnchor.getLocationInWindow(coords); // 获取控件在窗口中的坐标
                    int distanceToTopOfInput = coords[1] + binding.keyboardAnchor.getHeight(); // 控件底部距窗口顶部的距离
                    int distanceToScroll = distanceToTopOfInput - rect.bottom;
                    binding.scrollView.scrollTo(0, distanceToScroll); // 顶出键盘高度
                } else {
                    // With the keyboard closed or only a small inset, the scroll returns to the
                    // top.
                    binding.scrollView.scrollTo(0, 0);
                }
            }
        });

        viewModel.resetInputEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.smsCodeInput.requestFocus();
                // Puts the cursor after the current SMS code text.
                binding.smsCodeInput.getEditText().setSelection(viewModel.smsCode.get().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                if (null != view) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏输入法
                }
            }
        });

        viewModel.weChatLoginEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                WeChatUtil.INSTANCE.wxLogin(LoginActivity.this, "zzkj_login");
            }
        });
    }
}
