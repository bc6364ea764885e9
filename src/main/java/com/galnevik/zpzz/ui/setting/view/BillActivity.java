/*
 * Transaction list screen with pull-to-refresh and load-more. The activity sets the refresh
 * layout's header and footer views, then stops the refresh or load-more animation when the view
 * model says loading is done. The view model's close event opens its time picker.
 */
package com.galnevik.zpzz.ui.setting.view;

import android.os.Bundle;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.setting.viewModel.BillViewModel;

import unnamed.BaseBinding;
import androidx.lifecycle.Observer;

/**
 * 交易记录
 */
public class BillActivity extends BaseActivity<BaseBinding, BillViewModel> {

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.refreshLayout.setHeaderView(new SinaRefreshView(this));
        binding.refreshLayout.setBottomView(new BallPulseView(this));

        // Without these finish calls the header or footer animation would keep running after the
        // view model has loaded its page.
        viewModel.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.loadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        viewModel.closeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The close event opens the view model's date picker instead of closing the
                // screen.
                viewModel.initTimePicker(BillActivity.this);
            }
        });


    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bill;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
