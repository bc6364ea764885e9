/*
 * Shows the wallet screen inside a pull-to-refresh layout, setting its header and footer views. It
 * ends the footer's load-more animation when the view model signals that loading is finished. Only
 * the end of load-more is handled here.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.setting.viewModel.WalletViewModel;

import androidx.lifecycle.Observer;
import unnamed.WalletBinding;
import com.galnevik.zpzz.R;

/**
 * @desc 我的钱包
 */
public class WalletActivity extends BaseActivity<WalletBinding, WalletViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // These calls replace the refresh layout's header and footer with the refresh and
        // load-more animations.
        binding.refreshLayout.setHeaderView(new SinaRefreshView(this));
        binding.refreshLayout.setBottomView(new BallPulseView(this));

        viewModel.loadMoreFinishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                // Without this call the load-more footer would stay in its loading state after the
                // view model has finished.
                binding.refreshLayout.finishLoadmore();
            }
        });

    }
}
