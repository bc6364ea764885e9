/*
 * Screen for adding a family entry; it supplies only its layout and binding variable, and asks the
 * view model for family data with id 0 once the observers are set up.
 */
package com.galnevik.zpzz.ui.autobiography.ui;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyAddVM;

import unnamed.MyFamilyAddBaseBinding;
import com.galnevik.zpzz.R;

public class MyFamilyAddActivity extends BaseActivity<MyFamilyAddBaseBinding,MyFamilyAddVM> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_family_add;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getHomeSelect(0);
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
