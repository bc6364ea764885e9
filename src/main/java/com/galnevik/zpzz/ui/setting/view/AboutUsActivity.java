/*
 * Shows a static about-us screen: the activity only hands its layout resource and a binding
 * variable id to the base activity, and uses the plain base view model.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.R;

import unnamed.AboutUsBinding;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
