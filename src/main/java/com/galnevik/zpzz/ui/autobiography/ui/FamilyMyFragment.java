/*
 * Requests data from MyFamilyViewModel through getHomeSelect(0) exactly once, the first time the
 * fragment is both visible and has its views set up. setUserVisibleHint fetches at once if the
 * fragment is already resumed. Otherwise it only records isVisible, and initViewObservable makes
 * the request later.
 */
package com.galnevik.zpzz.ui.autobiography.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyViewModel;

import unnamed.FragmentFamilyMyBinding;

public class FamilyMyFragment extends BaseFragment<FragmentFamilyMyBinding, MyFamilyViewModel> {
    /**
     * Set after the single request, so neither path repeats it.
     */
    private boolean isFirst = false;
    private boolean isVisible = false;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_family;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if(isVisible && !isFirst){
            viewModel.getHomeSelect(0);
            isFirst = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            if(isResumed() && !isFirst){
                viewModel.getHomeSelect(0);
                isFirst = true;
            }
        }else {
            isVisible = false;
        }
    }
}
