/*
 * Holds the page address for a web screen as an observable field, which starts as null until set.
 */
package com.galnevik.zpzz.ui.main.videModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;

public class WebViewModel extends BaseViewModel {

    public ObservableField<String> url=new ObservableField<>();


    public WebViewModel(Application application) {
        super(application);
    }
}
