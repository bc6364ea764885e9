/*
 * Fetches invite information in onCreate and exposes it through inviteInfo for binding. Back and
 * rule taps are passed to the view as SingleLiveEvents.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.InviteResponse;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.HttpExceptionHandler;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;

public class InviteViewModel extends BaseViewModel {

    public SingleLiveEvent backEvent = new SingleLiveEvent();
    public SingleLiveEvent ruleEvent = new SingleLiveEvent();

    public ObservableField<InviteResponse> inviteInfo = new ObservableField<>();

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backEvent.call();
        }
    });

    public BindingCommand ruleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ruleEvent.call();
        }
    });

    public InviteViewModel(Application application) {
        super(application);
    }

    /**
     * A null payload is ignored, so inviteInfo keeps its previous value, which is null before the
     * first success. Failures go to HttpExceptionHandler.
     */
    public void getInvite() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getInvite().compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤转换
                .subscribe(new ResponseObserver<InviteResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<InviteResponse> response) {
                        if(response.getData() != null){
                            inviteInfo.set(response.getData());
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request starts as soon as the view model's onCreate runs.
        getInvite();
    }
}
