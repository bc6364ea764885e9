/*
 * Uploads a compressed image file once the compression stream delivers it. accept builds the same
 * two-part map as ApiManager.uploadImage, using the stored fileType for both the type field and
 * the filename. It then subscribes an UploadResponseObserver, which reads this object's callback
 * to deliver the result.
 */
package com.galnevik.zpzz.manager;

import com.galnevik.mvvmhabit.base.BaseViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiService;
import unnamed.HttpExceptionHandler;
import io.reactivex.functions.Consumer;
import unnamed.RetrofitClient;
import unnamed.RxUtils;

class UploadFileConsumer implements Consumer<File> {

    final String fileType;
    final BaseViewModel model;
    /**
     * This is a raw Consumer. UploadResponseObserver passes it the List<FileUrlResponse> from the
     * response, which matches the type that compressUploadImage supplies.
     */
    final Consumer callback;

    UploadFileConsumer(ApiManager apiManager, String fileType, BaseViewModel model, Consumer callback) {
        this.fileType = fileType;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void accept(File file) throws Exception {
        Map<String, RequestBody> map = new HashMap<>();
        // fileType also names the uploaded file. For example, fileType "id" becomes id_img.png.
        map.put("fileType", RequestBody.create(MediaType.parse("text/plain"), fileType));
        map.put("file\"; filename=\""+fileType+"_img.png", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        RetrofitClient.getInstance().create(ApiService.class)
                .uploadImage(map)
                .compose(RxUtils.bindToLifecycle(model.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new UploadResponseObserver(UploadFileConsumer.this), HttpExceptionHandler.handleHttpException(true));

    }
    }
