/*
 * Message centre screen that reacts to app-wide Messenger broadcasts. The token
 * information_notification makes the view model refresh its message count. The token
 * information_list_notification carries an Integer that is passed to read. Both registrations use
 * this activity as the subscriber and are made in initViewObservable.
 */
package com.galnevik.zpzz.ui.mine.view;

import android.os.Bundle;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel;

import unnamed.InformationActivityBinding;
import unnamed.BindingAction;
import unnamed.BindingConsumer;
import unnamed.Messenger;
import com.galnevik.zpzz.R;

public class InformationActivity extends BaseActivity<InformationActivityBinding, InformationViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_information;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Messenger.getDefault().register(this,"information_notification"
                ,new BindingAction() {
                    @Override
                    public void call() {
                        // This registration takes no payload, so each broadcast just triggers a
                        // fresh getMessageSum call.
                        viewModel.getMessageSum();
                    }
                });
        Messenger.getDefault().register(this,"information_list_notification"
                ,Integer.class, new BindingConsumer<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        viewModel.read(integer);
                    }
                });
    }
}
