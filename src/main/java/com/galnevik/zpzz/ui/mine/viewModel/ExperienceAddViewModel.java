/*
 * Backs a form for adding an experience entry made of an image, an age and a text. The image is
 * uploaded separately through uploadImage, which stores the returned relative path. submitCommand
 * then checks that path and both text fields before posting all three. On success it broadcasts
 * "experience_update" with the age and closes the screen. handImage only sets the preview bitmap
 * and plays no part in submission.
 */
package com.galnevik.zpzz.ui.mine.viewModel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.bean.FileUrlResponse;
import com.galnevik.zpzz.manager.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class ExperienceAddViewModel extends BaseViewModel {

    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public ObservableField<Bitmap> image = new ObservableField<>();

    public ObservableField<String> age = new ObservableField<>();
    public ObservableField<String> experienceContent = new ObservableField<>();
    /**
     * Relative path of the uploaded image, null until an upload succeeds; submission is refused
     * while it is empty.
     */
    private String imgUrl;

    public BindingCommand closeCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            closeEvent.call();
        }
    });

    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            getExperienceAdd();
        }
    });

    public ExperienceAddViewModel(Application application) {
        super(application);
    }

    /**
     * Checks run in the order image, age, text, and the first empty one shows its toast and
     * returns, so each tap shows at most one toast.
     */
    private void getExperienceAdd() {
        if (StringUtils.isEmpty(imgUrl)) {
            ToastUtil.showShort("请添加图片");
            return;
        }

        if (StringUtils.isEmpty(age.get())) {
            ToastUtil.showShort("请输入年龄");
            return;
        }

        if (StringUtils.isEmpty(experienceContent.get())) {
            ToastUtil.showShort("请输入你的经历");
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("age", age.get());
        map.put("experienceContent", experienceContent.get());
        map.put("imgUrl", imgUrl);

        RetrofitClient.getInstance().create(ApiService.class).getExperienceAdd(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<ExperienceResponse>() {
                    @Override public void onSuccess(BaseResponse<ExperienceResponse> t) {
                        ToastUtil.showShort("添加成功");
                        // Listeners registered on the "experience_update" token receive the
                        // entered age as the payload.
                        Messenger.getDefault().send(age.get(), "experience_update");
                        finish();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Preview only; the uploaded path, not this bitmap, is what gets submitted.
     */
    public void handImage(Bitmap bitmap) {
        image.set(bitmap);
    }

    public void uploadImage(String path) {
        ApiManager.INSTANCE.uploadImage(path, "experience", this, new Consumer<List<FileUrlResponse>>() {
            @Override public void accept(List<FileUrlResponse> fileUrlResponseList) throws Exception {
                // Only the first element of the response list is used, and each new upload
                // replaces the earlier path.
                imgUrl = fileUrlResponseList.get(0).getRelativePath();
            }
        });
    }

}
