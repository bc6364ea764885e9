/*
 * Shows the family-tree tab. The fragment asks its view model to query data as soon as observers
 * are set up. It then attaches pull-to-refresh header and footer views, and stops the refresh
 * spinner whenever the view model signals through loadFinished that loading is done.
 */
package com.galnevik.zpzz.ui.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.ui.main.videModel.FamilyViewModel;

import androidx.lifecycle.Observer;
import unnamed.FamilyBinding;
import com.galnevik.zpzz.R;

public class FamilyFragment extends BaseFragment<FamilyBinding, FamilyViewModel> {

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_family;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getQuery();
        //刷新布局
        binding.refreshLayout.setHeaderView(new SinaRefreshView(getActivity()));
        binding.refreshLayout.setBottomView(new BallPulseView(getActivity()));
        // Any value posted to loadFinished ends the refresh animation. The payload is ignored, so
        // posting null works the same.
        viewModel.loadFinished.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
    }
}
