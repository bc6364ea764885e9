/*
 * Relays each "commodity_pay" message from the Messenger bus to payEvent, so the host screen
 * receives the sent integer once, as a single-shot event, while this view model exists.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.app.Application;

import com.galnevik.mvvmhabit.base.BaseViewModel;

import unnamed.BindingConsumer;
import unnamed.Messenger;
import unnamed.SingleLiveEvent;

public class OrderCenterVM extends BaseViewModel {
    public SingleLiveEvent<Integer> payEvent = new SingleLiveEvent<>();
    public OrderCenterVM(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Messenger.getDefault().register(this, "commodity_pay", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                payEvent.setValue(integer);
            }
        });
    }
}
