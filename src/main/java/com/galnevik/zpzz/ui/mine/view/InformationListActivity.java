/*
 * Shows a paged list of messages of one type, read from the launching intent's "type" extra (0
 * when absent). initData hands that type to the view model's startLoad. initViewObservable
 * attaches the refresh header and load-more footer, and stops their animations when the view model
 * signals that a refresh or load-more has finished. When the view model reports the list size, a
 * non-zero size makes it ask the server to remove that type's messages.
 */
package com.galnevik.zpzz.ui.mine.view;

import android.os.Bundle;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel;

import unnamed.InformationBaseBinding;
import androidx.lifecycle.Observer;

public class InformationListActivity extends BaseActivity<InformationBaseBinding, InformationViewModel> {

    private int type;

    @Override public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_information_list;
    }

    @Override public int initVariableId() {
        return 1;
    }

    @Override public void initData() {
        super.initData();

        // Kept in a field because the listSizeEvent observer below needs the same type later.
        type = getIntent().getIntExtra("type", 0);

        viewModel.startLoad(type);
    }

    @Override public void initViewObservable() {
        super.initViewObservable();

        binding.refreshLayout.setHeaderView(new SinaRefreshView(this));
        binding.refreshLayout.setBottomView(new BallPulseView(this));

        viewModel.refreshFinishedEvent.observe(this, new Observer() {
            @Override public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });

        viewModel.loadMoreFinishedEvent.observe(this, new Observer() {
            @Override public void onChanged(Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });

        // Remove this type's messages only when the list is not empty
        viewModel.listSizeEvent.observe(this, new Observer<Integer>() {
            @Override public void onChanged(Integer integer) {
                if (integer != 0) {
                    viewModel.getMessageRemove(type);
                }
            }
        });
    }

}
