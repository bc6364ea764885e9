/*
 * View model with no state or behaviour beyond what BaseViewModel provides.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Application;

import com.galnevik.mvvmhabit.base.BaseViewModel;

public class FamilyFragmentVM extends BaseViewModel {
    public FamilyFragmentVM(Application application) {
        super(application);
    }
}
