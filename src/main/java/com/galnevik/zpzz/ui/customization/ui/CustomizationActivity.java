/*
 * Shows one tab per product type returned by the view model, each tab a CustomizationFragment for
 * that type's product id. It also has a menu that opens the shopping trolley and order center
 * screens. initViewObservable asks the view model for the type list and observes typeEvent; each
 * emitted response rebuilds the fragments and titles and binds them to the tab layout and view
 * pager.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.CommodityTypeResponse;
import com.galnevik.zpzz.ui.customization.viewModel.CustomizationViewModel;

import java.util.ArrayList;

import unnamed.CustomizationActivityBinding;
import androidx.lifecycle.Observer;

public class CustomizationActivity extends BaseActivity<CustomizationActivityBinding, CustomizationViewModel> {


    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getTypeList();
        viewModel.typeEvent.observe(this, new Observer<CommodityTypeResponse>() {
            @Override
            public void onChanged(CommodityTypeResponse payRequest) {
                initFragments(payRequest);
            }
        });
    }

    /**
     * Fragments and titles are built in the same index order, so tab i shows the name of the
     * product whose id fragment i loads; three types give three fragments and a three-slot title
     * array. An empty or null list adds no fragments, and the guard below then skips binding the
     * pager.
     */
    private void initFragments(CommodityTypeResponse response) {
        mFragments = new ArrayList<>();
        if (response.getTypeList() != null && response.getTypeList().size() > 0) {
            mTitles = new String[response.getTypeList().size()];
            for (int i = 0; i < response.getTypeList().size(); i++) {
                mFragments.add(newInstance(response.getTypeList().get(i).getProductId()));
                mTitles[i]= response.getTypeList().get(i).getProductName();
            }
        }
        if (mFragments.size() > 0 && mTitles != null)
            binding.tabLayout.setViewPager(binding.viewPager, mTitles, this, mFragments);
    }

    /**
     * The id goes under the key "productId", which CustomizationFragment reads back in initParam.
     */
    private CustomizationFragment newInstance(int productId) {
        CustomizationFragment fragment = new CustomizationFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customization, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.shopping:
                startActivity(ShoppingTrolleyActivity.class);
                break;
            case R.id.order_center:
                startActivity(OrderCenterActivity.class);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Titles are set again each time the menu is prepared, replacing those from the inflated
        // menu resource.
        menu.findItem(R.id.shopping).setTitle("购物车");
        menu.findItem(R.id.order_center).setTitle("订单中心");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customization;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
