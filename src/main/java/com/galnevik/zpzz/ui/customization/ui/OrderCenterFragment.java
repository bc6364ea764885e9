/*
 * Shows one tab of the order list, selected by an order status type. The type comes from the
 * fragment arguments, or from saved state after recreation, and is set on the view model before
 * any load starts. A load starts only when the tab is visible. isVisible holds the latest
 * visibility hint, so that both arrival orders are covered: the hint may arrive before
 * initViewObservable or after the fragment has resumed.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterFragmentVM;

import unnamed.FragmentOrderCenterBinding;
import androidx.lifecycle.Observer;

/**
 * 订单中心
 */
public class OrderCenterFragment extends BaseFragment<FragmentOrderCenterBinding, OrderCenterFragmentVM> {
    /**
     * Written by setUserVisibleHint and read in initViewObservable to decide whether to load at
     * once.
     */
    private boolean isVisible = false;
    private int type;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_center;
    }




    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // A missing argument gives status 0. A value saved by onSaveInstanceState takes precedence
        // over the argument.
        type = getArguments().getInt("type", 0);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", 0);
        }
    }



    /*
     *  订单的状态：
     *       1=待付款,2=待处理,3=已完成,4=待收货,5=已关闭,-1=异常
     *
     * */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The status is set before any load, so the first request uses this tab's status.
        viewModel.orderStatus.set(type);

        // Covers the case where the tab became visible before its observers were set up.
        if (isVisible) {
            viewModel.startLoad();
        }
        binding.refreshLayout.setHeaderView(new SinaRefreshView(getActivity()));
        binding.refreshLayout.setBottomView(new BallPulseView(getActivity()));

        viewModel.refreshDoneEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Stops the pull-to-refresh header when the view model reports that the refresh
                // has finished.
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.loadMoreDoneEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("type", type);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isVisible = true;
            // Covers a tab that becomes visible after it has already resumed. If it is not resumed
            // yet, the load in initViewObservable handles it.
            if (isResumed()) {
                viewModel.startLoad();
            }
        } else {
            isVisible = false;
        }
    }


}
