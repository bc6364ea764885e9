/*
 * Hands the URL given as the "url" argument to the view model's content field, and keeps it across
 * recreation through the saved state.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.FragmentCustomizationServiceVM;

import unnamed.CustomizationServiceFragmentBinding;

public class CustomizedServiceFragment extends BaseFragment<CustomizationServiceFragmentBinding, FragmentCustomizationServiceVM> {

    private String url;

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // On recreation the saved value replaces the argument.
        url = getArguments().getString("url");
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.content.set(url);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URL is saved under the same key that initParam reads back.
        outState.putSerializable("url", url);
    }

    @Override
    public int initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_customization_service;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
