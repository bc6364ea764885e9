/*
 * Surname list screen with pull-to-refresh and load-more. It installs the header and footer views
 * on refreshLayout, then ends the refresh or load-more state each time the view model raises
 * refreshEvent or loadMoreEvent. resetEvent empties the search box.
 */
package com.galnevik.zpzz.ui.family.view;

import android.os.Bundle;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.family.viewModel.FamilyNameViewModel;

import unnamed.FamilyNameBinding;
import androidx.lifecycle.Observer;
import com.galnevik.zpzz.R;

/**
 * 获取姓氏
 */
public class FamilyNameActivity extends BaseActivity<FamilyNameBinding, FamilyNameViewModel> {

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_family_name;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.refreshLayout.setHeaderView(new SinaRefreshView(this));
        binding.refreshLayout.setBottomView(new BallPulseView(this));

        // finishRefreshing ends the header's refresh state once the view model reports that the
        // refresh request is done.
        viewModel.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });

        viewModel.loadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // Same pattern for the footer: finishLoadmore ends the load-more state.
                binding.refreshLayout.finishLoadmore();
            }
        });

        viewModel.resetEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // After clearing, the cursor is set to the end of the empty text, which is
                // position 0.
                binding.searchEditText.setText("");
                binding.searchEditText.setSelection(binding.searchEditText.getText().length());
            }
        });

        viewModel.listLoadedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

            }
        });

    }
}
