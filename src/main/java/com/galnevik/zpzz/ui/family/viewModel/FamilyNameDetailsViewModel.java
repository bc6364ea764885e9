/*
 * Declares a view model with no fields or commands of its own; everything comes from
 * `BaseViewModel`, which receives the application.
 */
package com.galnevik.zpzz.ui.family.viewModel;

import android.app.Application;

import com.galnevik.mvvmhabit.base.BaseViewModel;

/**
 * 家族名称详情
 */
public class FamilyNameDetailsViewModel extends BaseViewModel {

    public FamilyNameDetailsViewModel(Application application) {
        super(application);
    }

}
