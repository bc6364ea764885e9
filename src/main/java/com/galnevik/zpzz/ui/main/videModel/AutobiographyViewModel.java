/*
 * Holds no state; it only passes the Application up to BaseViewModel.
 */
package com.galnevik.zpzz.ui.main.videModel;

import android.app.Application;

import com.galnevik.mvvmhabit.base.BaseViewModel;

public class AutobiographyViewModel extends BaseViewModel {
    public AutobiographyViewModel(Application application) {
        super(application);
    }
}
