/*
 * Supplies the version screen's text and tap event. onCreate sets versionText to a fixed label
 * plus the version from AppUtils. versionClickCommand forwards taps to clickEvent for the view to
 * handle.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.app.MyApplication;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.CenterViewModel;
import unnamed.AppUtils;
import unnamed.SingleLiveEvent;

public class VersionsViewModel extends BaseViewModel {
    public  VersionsViewModel(@NonNull Application application) {
        super(application);
    }

    public  VersionsViewModel(@NonNull Application application, CenterViewModel centerViewModel) {
        super(application, centerViewModel);
    }
    public SingleLiveEvent clickEvent=new SingleLiveEvent();
    public ObservableField<String> versionText=new ObservableField<>("");
    public BindingCommand versionClickCommand=new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            clickEvent.call();

        }
    });
    @Override
    public void onCreate() {
        super.onCreate();
        // Label and version are joined with one space. Until onCreate runs, the field holds the
        // empty string it was created with.
        versionText.set("我的自传 "+AppUtils.getVersion(MyApplication.getContext()));
    }
}
