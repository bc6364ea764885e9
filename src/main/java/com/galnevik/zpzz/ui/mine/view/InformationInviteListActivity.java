/*
 * Paged list of one kind of information message, chosen by the intent's int extra type, which is 0
 * if absent. initData reads type and starts the first load, and the refresh and load-more events
 * end their spinners. Whenever listSizeEvent reports a non-zero size, the view model's
 * getMessageRemove is called with the same type.
 */
package com.galnevik.zpzz.ui.mine.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel;

import androidx.lifecycle.Observer;
import unnamed.InformationBaseBinding;
import com.galnevik.zpzz.R;

public class InformationInviteListActivity extends BaseActivity<InformationBaseBinding, InformationViewModel> {
    /**
     * Kept in a field because the listSizeEvent observer needs it after initData has run.
     */
    private int type;

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        viewModel.startLoad(type);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_information_invite_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //刷新布局
        binding.refreshLayout.setHeaderView(new SinaRefreshView(this));
        binding.refreshLayout.setBottomView(new BallPulseView(this));
        viewModel.refreshFinishedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.loadMoreFinishedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        viewModel.listSizeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A size of 0 skips getMessageRemove, so it runs only when items were loaded.
                if (integer!=0){
                    viewModel.getMessageRemove(type);
                }
            }
        });
    }
}
