/*
 * Shows the family of the user whose id arrives as the appUserId extra, loading it through the
 * view model once the observers are set up. The activity adds itself to the shared activity stack
 * once, and closes through that stack when the view model signals refreshAction.
 */
package com.galnevik.zpzz.ui.autobiography.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyViewModel;

import unnamed.ActivityStackUtil;
import unnamed.MyFamilyOtherBinding;
import androidx.lifecycle.Observer;
import com.galnevik.zpzz.R;

public class MyFamilyOtherActivity extends BaseActivity<MyFamilyOtherBinding,MyFamilyViewModel> {

    private int appUserId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_family_other;
    }

    @Override
    public void initParam() {

        // A missing extra gives id 0.
        appUserId=getIntent().getIntExtra("appUserId",0);
        // The contains check keeps the stack from holding this instance twice.
        if (!ActivityStackUtil.activities.contains(this)) {
            ActivityStackUtil.addActivity(this);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getHomeSelect(appUserId);
        viewModel.refreshAction.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                ActivityStackUtil.finishActivity();
            }
        });
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
