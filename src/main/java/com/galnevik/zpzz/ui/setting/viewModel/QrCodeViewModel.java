/*
 * Loads the current user's profile when the view model is created and exposes it, plus a formatted
 * region string, as observable fields for data binding. The save and share commands only fire
 * single-shot events, and the actual work is left to whatever observes those events.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.manager.ApiManager;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;

public class QrCodeViewModel extends BaseViewModel {
    public ObservableField<UserResponse> userResponse = new ObservableField<>();
    public ObservableField<String> addressText = new ObservableField<>();
    public QrCodeViewModel(Application application) {
        super(application);
    }
    /**保存事件**/
    public SingleLiveEvent saveEvent = new SingleLiveEvent<>();
    /**分享事件**/
    public SingleLiveEvent shareEvent = new SingleLiveEvent<>();




    /**
     * Hands a callback to ApiManager.initUser, and when a UserResponse arrives the whole object is
     * published and the address line is derived from its region names.
     */
    private void userInfo(){
        ApiManager.INSTANCE.initUser(this, new Consumer<UserResponse>() {
            @Override
            public void accept(UserResponse response) throws Exception {
                userResponse.set(response);
                // With no province name the address is blanked; otherwise province, city and area
                // are joined, so "A", "B" and "C" give "A - B - C".
                if (StringUtils.isEmpty(response.getProvinceName())) {
                    addressText.set("");
                } else {
                    addressText.set(response.getProvinceName()
                            + " - " + response.getCityName()
                            + " - " + response.getAreaName());
                }

            }
        });
    }

    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            saveEvent.call();
        }
    });

    public BindingCommand shareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            shareEvent.call();
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        userInfo();
    }


}
