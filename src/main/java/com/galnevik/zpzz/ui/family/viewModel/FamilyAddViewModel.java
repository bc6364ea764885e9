/*
 * Backs the new-family form. Two bound fields hold the name and introduction, and `photoCommand`
 * raises `photoEvent` so the screen can pick an image. `handImage` and `uploadImage` then show the
 * chosen bitmap and record its uploaded relative path in `headUrl`. `submitCommand` checks the
 * name and opens `FamilyNextActivity` with the form values in a `Bundle`; no request is made on
 * submit.
 */
package com.galnevik.zpzz.ui.family.viewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.bean.FileUrlResponse;
import com.galnevik.zpzz.manager.ApiManager;
import com.galnevik.zpzz.ui.family.view.FamilyNextActivity;

import java.util.List;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import io.reactivex.functions.Consumer;
import unnamed.CenterViewModel;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 *
 * @describe 家族新建
 *
 */
public class FamilyAddViewModel extends BaseViewModel {

    public ObservableField<String> familyName = new ObservableField<>();

    public ObservableField<String> familyIntroduce = new ObservableField<>();

    public SingleLiveEvent<Void> photoEvent = new SingleLiveEvent<>();

    public ObservableField<Bitmap> headImage = new ObservableField<>();

    private String headUrl;

    public FamilyAddViewModel(Application application) {
        super(application);
    }

    public FamilyAddViewModel(Application application, CenterViewModel model) {
        super(application, model);
    }

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // When `StringUtils.isEmpty` reports the name as empty, a toast is shown and no screen
            // opens.
            if(StringUtils.isEmpty(familyName.get())) {
                ToastUtil.showShort("名称不能为空");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("familyName",familyName.get());
            bundle.putString("familyIntroduce",familyIntroduce.get());
            // `headUrl` is read at submit time, so it is still null if no upload has finished, and
            // the `Bundle` then carries null under this key.
            bundle.putString("familyHeadUrl",headUrl);
            bundle.putInt("type",1);
            startActivity(FamilyNextActivity.class,bundle);
        }
    });

    public BindingCommand photoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            photoEvent.call();
        }
    });

    //姓名
    public BindingCommand<String> nameCommand = new BindingCommand(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // The value is changed only when `isEmote` reports true: the last two characters are
            // cut off, so a 6-character input becomes its first 4 and is written into
            // `familyName`; otherwise `familyName` is left as it is.
            if (StringUtils.isEmote(s)){
                String a = s.substring(0, s.length() - 2);
                familyName.set(a);
            }
        }

    });


    public void handImage(Bitmap bitmap) {
        headImage.set(bitmap);
    }

    /**
     * 上传图片
     *
     * @param path
     */
    public void uploadImage(String path) {
        ApiManager.INSTANCE.compressUploadImage(path, "family", this, new Consumer<List<FileUrlResponse>>() {
            @Override
            public void accept(List<FileUrlResponse> fileUrlResponses) throws Exception {
                // Only the first returned entry's relative path is kept, for `submitCommand` to
                // send; the preview comes from `headImage`, which `handImage` sets separately.
                headUrl = fileUrlResponses.get(0).getRelativePath();
            }
        });
    }

}
