/*
 * Edits an existing experience entry. setEntity must run first: it stores the record and fills the
 * age and text fields, and both ways of saving read the record's id from it. saveCommand builds an
 * edit request from the form, while uploadImage sends an edit as soon as the image upload returns.
 * Both go through getExperienceEdit, which runs a caller-supplied action on success and then
 * broadcasts "experience_update".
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
import io.reactivex.functions.Action;
import unnamed.HttpExceptionHandler;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class ExperienceDetailsViewModel extends BaseViewModel {

    public ObservableField<ExperienceResponse.RecordsDTO> record = new ObservableField<>();
    public ObservableField<String> experienceContent = new ObservableField<>();

    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public ObservableField<Bitmap> image = new ObservableField<>();

    /**
     * Fired at the start of every save tap, before any check, so the view hears of the tap even
     * when the save then stops on an empty field.
     */
    public SingleLiveEvent<String> saveStartEvent = new SingleLiveEvent<>();
    /**
     * Carries the record id as a string for the view when requestIdCommand runs.
     */
    public SingleLiveEvent<String> idEvent = new SingleLiveEvent<>();

    public ObservableField<String> age = new ObservableField<>();

    /**
     * Relative path of a newly uploaded image; it stays null unless uploadImage succeeds, and only
     * then does an edit include it.
     */
    private String imgUrl;

    public BindingCommand closeCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            closeEvent.call();
        }
    });

    public BindingCommand requestIdCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            idEvent.setValue(String.valueOf(record.get().getId()));
        }
    });

    public BindingCommand saveCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            saveStartEvent.call();

            if (StringUtils.isEmpty(experienceContent.get())) {
                ToastUtil.showShort("请输入你的经历");
                return;
            }

            Map<String, String> map = new HashMap<>();

            map.put("id", String.valueOf(record.get().getId()));
            map.put("experienceContent", experienceContent.get());
            map.put("age", age.get());
            // imgUrl is sent only when a new image was uploaded on this screen.
            if (!StringUtils.isEmpty(imgUrl)) {
                map.put("imgUrl", imgUrl);
            }

            // Age is checked after the text, so when both are empty only the text toast appears.
            if (StringUtils.isEmpty(age.get())) {
                ToastUtil.showShort("请输入年龄");
                return;
            }

            getExperienceEdit(map, new Action() {
                @Override public void run() throws Exception {
                    ToastUtil.showShort("保存成功");
                    finish();
                }
            });
        }
    });

    public ExperienceDetailsViewModel(Application application) {
        super(application);
    }

    public void getExperienceEdit(Map<String, String> map, Action callback) {
        RetrofitClient.getInstance().create(ApiService.class).getExperienceEdit(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<Void>() {
                    @Override public void onSuccess(BaseResponse<Void> t) {
                        // The callback's exception is caught and printed so that the broadcast
                        // below still runs when the action throws.
                        try {
                            callback.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Broadcasts the current age field under "experience_update", always after
                        // the callback.
                        Messenger.getDefault().send(age.get(), "experience_update");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    public void handImage(Bitmap bitmap) {
        image.set(bitmap);
    }

    public void setEntity(ExperienceResponse.RecordsDTO record) {
        this.record.set(record);
        // The age is turned into text for the input field; for example 25 becomes "25".
        age.set(String.valueOf(record.getAge()));
        experienceContent.set(record.getExperienceContent());
    }

    public void uploadImage(String path) {
        ApiManager.INSTANCE.uploadImage(path, "experience", this, new Consumer<List<FileUrlResponse>>() {
            @Override public void accept(List<FileUrlResponse> fileUrlResponseList) throws Exception {
                imgUrl = fileUrlResponseList.get(0).getRelativePath();

                // The uploaded path is already stored before this check, so a later saveCommand
                // still sends the new image even if this automatic edit was skipped.
                if (StringUtils.isEmpty(experienceContent.get())) {
                    ToastUtil.showShort("请输入你的经历");
                    return;
                }

                Map<String, String> map = new HashMap<>();

                // Unlike saveCommand, this edit sends no age and does not close the screen; on
                // success it only shows the toast.
                map.put("id", String.valueOf(record.get().getId()));
                map.put("experienceContent", experienceContent.get());
                if (!StringUtils.isEmpty(imgUrl)) {
                    map.put("imgUrl", imgUrl);
                }

                getExperienceEdit(map, new Action() {
                    @Override public void run() throws Exception {
                        ToastUtil.showShort("保存成功");
                    }
                });
            }
        });
    }

}
