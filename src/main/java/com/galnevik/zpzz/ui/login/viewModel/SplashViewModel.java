/*
 * View model for the splash screen with no state of its own; both constructors and onCreate only
 * forward to BaseViewModel, one also passing a CenterViewModel.
 */
package com.galnevik.zpzz.ui.login.viewModel;

import android.app.Application;

import com.galnevik.mvvmhabit.base.BaseViewModel;

import unnamed.CenterViewModel;

public class SplashViewModel extends BaseViewModel {
    public SplashViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public SplashViewModel(Application application, CenterViewModel model) {
        super(application, model);
    }
}
