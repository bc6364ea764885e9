/*
 * Shows the version screen and runs the upgrade check through UpgradeHelper whenever the view
 * model signals a click. Layout and data binding come from BaseActivity.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.setting.viewModel.VersionsViewModel;

import unnamed.UpgradeHelper;
import androidx.lifecycle.Observer;
import unnamed.VersionsBinding;
import com.galnevik.zpzz.R;

/**
 * @desc 版本更新
 */
public class VersionsActivity extends BaseActivity<VersionsBinding, VersionsViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_versions;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.clickEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                // This is called again on every click event, so repeated taps start repeated
                // checks.
                UpgradeHelper.getUpgrade(VersionsActivity.this, false);
            }
        });

    }
}
