/*
 * Drives a privacy-settings screen with five tappable rows, each forwarded to the view as its own
 * SingleLiveEvent. onCreate requests the current settings and hands the response payload to the
 * view through privacyEvent. getPrivacyUpdate posts a key/value map built by its caller and does
 * nothing further on success.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.PrivacyManageResponse;

import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.HttpExceptionHandler;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;

public class PrivacyManageViewModel extends BaseViewModel {
    /**
     * One event per row, each raised only by its matching command.
     */
    public SingleLiveEvent<Void> firstItemEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> secondItemEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> thirdItemEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> fourthItemEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> fifthItemEvent = new SingleLiveEvent<>();

    /**
     * Receives the select request's payload as is, null included, since onSuccess posts it without
     * a check.
     */
    public SingleLiveEvent<PrivacyManageResponse> privacyEvent = new SingleLiveEvent<>();

    public BindingCommand firstItemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            firstItemEvent.call();
        }
    });

    public BindingCommand secondItemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            secondItemEvent.call();
        }
    });

    public BindingCommand thirdItemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            thirdItemEvent.call();
        }
    });

    public BindingCommand fourthItemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            fourthItemEvent.call();
        }
    });

    public BindingCommand fifthItemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            fifthItemEvent.call();
        }
    });

    public PrivacyManageViewModel(Application application) {
        super(application);
    }

    private void getSelect() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getSelect().compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤转换
                .subscribe(new ResponseObserver<PrivacyManageResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<PrivacyManageResponse> response) {
                        // setValue delivers the payload directly to the current observer of
                        // privacyEvent.
                        privacyEvent.setValue(response.getData());
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * The success handler is empty and getSelect is not called again, so the screen keeps whatever
     * state it already shows. Failures are routed to HttpExceptionHandler.
     */
    public void getPrivacyUpdate(Map<String, String> params) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getPrivacyUpdate(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤转换
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getSelect();
    }
}
