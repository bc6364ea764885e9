/*
 * Loads the product type list and hands it to the view through typeEvent, and opens the customized
 * service screen on serviceCommand.
 */
package com.galnevik.zpzz.ui.customization.viewModel;

import android.app.Application;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.CommodityTypeResponse;
import com.galnevik.zpzz.ui.mine.view.CustomizedServiceActivity;

import unnamed.RetrofitClient;
import unnamed.BindingAction;
import unnamed.ResponseObserver;
import unnamed.BindingCommand;
import unnamed.ApiService;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.HttpExceptionHandler;

public class CustomizationViewModel extends BaseViewModel {
    public SingleLiveEvent<CommodityTypeResponse> typeEvent = new SingleLiveEvent<>();

    public BindingCommand serviceCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(CustomizedServiceActivity.class);
        }
    });

    public CustomizationViewModel(Application application) {
        super(application);
    }

    /**
     * Shows no loading dialog; whatever data the server returns, including null, is passed to
     * typeEvent.
     */
    public void getTypeList() {
        RetrofitClient.getInstance().create(ApiService.class)
                .getTypeList().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<CommodityTypeResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<CommodityTypeResponse> response) {
                        typeEvent.setValue(response.getData());
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
}
