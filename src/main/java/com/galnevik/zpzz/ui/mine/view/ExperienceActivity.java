/*
 * Shows the list of experiences with pull-to-refresh and load-more. The view model's
 * events.refreshEvent and events.loadMoreEvent each end their matching spinner. startLoad runs in
 * every onResume, so the list reloads whenever the screen comes back to the foreground.
 */
package com.galnevik.zpzz.ui.mine.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.mine.viewModel.ExperienceViewModel;

import androidx.lifecycle.Observer;
import unnamed.ExperienceBinding;
import com.galnevik.zpzz.R;

public class ExperienceActivity extends BaseActivity<ExperienceBinding, ExperienceViewModel> {


    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_experience;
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
        // Payloads on both events are ignored; any post just ends the matching animation.
        viewModel.events.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.events.loadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData means that coming back from another screen also
        // reloads the list.
        viewModel.startLoad();
    }

}
