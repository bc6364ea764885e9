/*
 * Shows orders in four tabs, each an OrderCenterFragment given a type code, and opens on the tab
 * index passed in the intent as "position". When the view model emits a tab index through
 * payEvent, the activity starts a new instance of itself on that tab and closes the current one.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterVM;

import java.util.ArrayList;

import unnamed.OrderCenterBindingBase;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentPagerAdapter;

public class OrderCenterActivity extends BaseActivity<OrderCenterBindingBase, OrderCenterVM> {

    /**
     * Titles pair by index with the fragments added in initFragments, which use types 1, 2, 4 and
     * 5 in that order.
     */
    private String[] mTitles = {"待支付", "待发货", "待收货", "历史订单"};
    private int position;

    private ArrayList<Fragment> mFragments;

    private void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(newInstance(1));
        mFragments.add(newInstance(2));
        mFragments.add(newInstance(4));
        mFragments.add(newInstance(5));
        // The pager then gets an adapter built on the same fragment list and titles; the tab is
        // selected last, after the pages exist.
        binding.tabLayout.setViewPager(binding.viewPager, mTitles, this, mFragments);
        OrderCenterPagerAdapter pagerAdapter = new OrderCenterPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setCurrentTab(position);
    }

    private OrderCenterFragment newInstance(int type) {
        OrderCenterFragment fragment = new OrderCenterFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Read before initFragments, which selects this tab; without the extra the first tab
        // opens.
        position = getIntent().getIntExtra("position", 0);
        initFragments();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.payEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // The emitted index is passed on as "position"; for example, 2 reopens on the
                // third tab, whose fragment has type 4. Calling finish closes the current instance
                // so it is not left behind the new one.
                Bundle args = new Bundle();
                args.putInt("position", position);
                startActivity(OrderCenterActivity.class, args);
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_center;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    private class OrderCenterPagerAdapter extends FragmentPagerAdapter {

        public OrderCenterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Count and pages come straight from mFragments, so initFragments must fill the list
            // before setting this adapter.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
