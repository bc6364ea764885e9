/*
 * Forwards a successful upload's non-empty list of file URLs to the owning UploadFileConsumer's
 * callback. Any exception the callback throws is logged rather than propagated.
 */
package com.galnevik.zpzz.manager;

import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.FileUrlResponse;

import java.util.List;

import unnamed.ResponseObserver;

class UploadResponseObserver extends ResponseObserver<List<FileUrlResponse>> {

    private final UploadFileConsumer consumer;

    UploadResponseObserver(UploadFileConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(BaseResponse<List<FileUrlResponse>> baseResponse) {
        try {
            if(baseResponse != null && baseResponse.getData() != null && baseResponse.getData().size() > 0){
                consumer.callback.accept(baseResponse.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
