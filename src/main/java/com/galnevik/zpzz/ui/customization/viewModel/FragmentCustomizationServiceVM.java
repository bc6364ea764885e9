/*
 * Holds one bindable text, content, and has no requests or commands of its own.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;

public class FragmentCustomizationServiceVM extends BaseViewModel {
    public FragmentCustomizationServiceVM(Application application) {
        super(application);
    }
    public ObservableField<String> content=new ObservableField<>();
}
