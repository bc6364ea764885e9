/*
 * Shows customised-service pages as tabs. It requests the flow list from the view model, and each
 * time flowList emits it builds one CustomizedServiceFragment per entry. Each fragment gets its
 * entry's URL as the "url" argument, and the entry's name becomes the tab title. The tab layout is
 * bound to the pager only when at least one entry arrived.
 */
package com.galnevik.zpzz.ui.mine.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.bean.CustomizedServiceResponse;
import com.galnevik.zpzz.ui.customization.ui.CustomizedServiceFragment;
import com.galnevik.zpzz.ui.mine.viewModel.CustomizedServiceViewModel;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import unnamed.CustomizedServiceBinding;
import com.galnevik.zpzz.R;

public class CustomizedServiceActivity extends BaseActivity<CustomizedServiceBinding, CustomizedServiceViewModel> {
    private ArrayList<Fragment> mFragments;
    private              String[]                mTitles;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_customized_service;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getFlowList();
        viewModel.flowList.observe(this, new Observer<List<CustomizedServiceResponse>>() {
            @Override
            public void onChanged(List<CustomizedServiceResponse> customizedServiceResponses) {
                initFragments(customizedServiceResponses);
            }
        });
    }


    private void initFragments(List<CustomizedServiceResponse> customizedServiceResponses) {
        mFragments = new ArrayList<>();
        // A null or empty list leaves mTitles as it was and mFragments empty, so the check below
        // skips binding.
        if (customizedServiceResponses != null && customizedServiceResponses.size() != 0) {
            mTitles = new String[customizedServiceResponses.size()];
            for (int i = 0; i < customizedServiceResponses.size(); i++) {
                // Fragments and titles share index i, so tab i shows the name of entry i above the
                // page for that entry's URL.
                mFragments.add(newInstance(customizedServiceResponses.get(i).getUrl()));
                mTitles[i] = customizedServiceResponses.get(i).getName();
            }
        }

        if (mFragments.size() > 0 && mTitles != null) {
            binding.tabLayout.setViewPager(binding.viewPager, mTitles, this, mFragments);
        }
    }

    /**
     * The URL is passed through the arguments bundle rather than a constructor, so it is kept if
     * the system recreates the fragment.
     */
    private CustomizedServiceFragment newInstance(String url) {
        CustomizedServiceFragment newFragment = new CustomizedServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        newFragment.setArguments(bundle);
        return newFragment;
    }
}
