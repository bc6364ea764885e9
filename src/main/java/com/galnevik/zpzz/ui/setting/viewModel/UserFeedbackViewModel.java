/*
 * Sends user feedback: when submitCommand runs, the bound content and mobile fields are copied
 * into a request map, and on success a toast is shown and the content field is cleared.
 */
package com.galnevik.zpzz.ui.setting.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.PrivacyManageResponse;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.HttpExceptionHandler;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.ToastUtil;

public class UserFeedbackViewModel extends BaseViewModel {
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> mobile = new ObservableField<>();


    public UserFeedbackViewModel(Application application) {
        super(application);
    }



    private void getFeedback() {
        Map<String, String> map = new HashMap<>();
        // Both values are read as they stand at submit time, so a field that was never set goes
        // into the map as null.
        map.put("content", content.get());
        map.put("mobile", mobile.get());
        // The call goes through the lifecycle, scheduler and exception transformers, and errors go
        // to handleHttpException(true); the fields are not touched on that path here.
        RetrofitClient.getInstance().create(ApiService.class).getFeedback(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<PrivacyManageResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<PrivacyManageResponse> response) {
                        ToastUtil.showShort("反馈成功");
                        // Only content is reset, so the mobile number stays filled in for another
                        // submission.
                        content.set("");
                    }
                }, HttpExceptionHandler.handleHttpException(true));

    }

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getFeedback();
        }
    });


    @Override
    public void onCreate() {
        super.onCreate();


    }

}
