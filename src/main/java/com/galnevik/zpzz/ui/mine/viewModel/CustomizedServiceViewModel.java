/*
 * Fetches the customized-service list from the API and publishes it through flowList for the view
 * to observe. The request is bound to the view model's lifecycle and passes through the shared
 * scheduler and exception transformers. Failures go to the shared HTTP exception handler.
 */
package com.galnevik.zpzz.ui.mine.viewModel;

import android.app.Application;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.CustomizedServiceResponse;

import java.util.List;

import unnamed.ApiService;
import unnamed.HttpExceptionHandler;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;

public class CustomizedServiceViewModel extends BaseViewModel {

    public SingleLiveEvent<List<CustomizedServiceResponse>> flowList = new SingleLiveEvent<>();

    public CustomizedServiceViewModel(Application application) {
        super(application);
    }

    public void getFlowList() {
        RetrofitClient.getInstance().create(ApiService.class).getFlowList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<List<CustomizedServiceResponse>>() {
                    @Override public void onSuccess(BaseResponse<List<CustomizedServiceResponse>> t) {
                        // Only the success path sets flowList, so on a failed request observers
                        // receive nothing.
                        flowList.setValue(t.getData());
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

}
