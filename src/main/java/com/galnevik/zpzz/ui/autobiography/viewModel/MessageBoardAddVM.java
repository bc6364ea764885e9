/*
 * Backs a screen for creating or editing a message-board entry with an optional author avatar,
 * text, and one image or video. The pick and record commands only fire events for the view, which
 * later calls upHeadImage or upImgImage or sets videoPath. Uploads store server relative paths in
 * authorImgUrl and url, and the add and edit requests read these at call time. submitCommand picks
 * a path from addMode and mediaType: non-video types submit at once, while a video is uploaded
 * first, and is compressed beforehand only when adding. A successful add or edit posts the
 * returned record on RxBus with its add flag set and closes the screen.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.iceteck.silicompressorr.SiliCompressor;
import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.app.MyApplication;
import com.galnevik.zpzz.bean.FileUrlResponse;
import com.galnevik.zpzz.bean.MessageBoardResponse;
import com.galnevik.zpzz.manager.ApiManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.RxBus;
import unnamed.HttpExceptionHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class MessageBoardAddVM extends BaseViewModel {
    public ObservableField<String> headImageUrl = new ObservableField<>();
    public ObservableField<Bitmap> headImage = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<Bitmap> imageThumbnail = new ObservableField<>();
    public ObservableField<String> authorName = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> commentsId = new ObservableField<>();

    /**
     * Relative path of the uploaded avatar, filled by upHeadImage and sent under the key
     * authorImgUrl.
     */
    public String authorImgUrl;
    public String videoPath;
    /**
     * submitCommand handles 0 and 1 alike and treats 2 as video; any other value makes it do
     * nothing.
     */
    public int mediaType;
    /**
     * Relative path of the uploaded image or video; an entry with no text content needs this to be
     * non-empty.
     */
    public String url;

    /**
     * True when creating a new entry, false when editing the one named by commentsId.
     */
    public ObservableBoolean addMode = new ObservableBoolean();

    public MessageBoardAddVM(Application application) {
        super(application);
    }

    /**
     * These events carry no data and only tell the observing view which pick or record command was
     * tapped.
     */
    public SingleLiveEvent pickHeadEvent = new SingleLiveEvent();
    public SingleLiveEvent pickImageEvent = new SingleLiveEvent();
    public SingleLiveEvent pickVideoEvent = new SingleLiveEvent();
    public SingleLiveEvent pickPhotoEvent = new SingleLiveEvent();
    public SingleLiveEvent recordVideoEvent = new SingleLiveEvent();

    /**
     * 题头图片选取
     */
    public BindingCommand pickHeadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pickHeadEvent.call();
        }
    });

    public BindingCommand pickPhotoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pickPhotoEvent.call();
        }
    });

    /**
     * 视频录制
     */
    public BindingCommand recordVideoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            recordVideoEvent.call();
        }
    });

    public BindingCommand pickImageCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pickImageEvent.call();
        }
    });

    /**
     * 视频
     */
    public BindingCommand pickVideoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pickVideoEvent.call();
        }
    });

    /**
     * 提交命令
     */
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Example: adding with mediaType 2 runs compress, then upload, then getCommentsAdd;
            // editing with mediaType 2 uploads videoPath uncompressed, and with an empty videoPath
            // it edits straight away, keeping the current url.
            if (addMode.get()) {
                switch (mediaType) {
                    case 1:
                    case 0: {
                        getCommentsAdd();
                    }
                    break;
                    case 2:
                        getCompressVideo(videoPath, "comments");
                        break;
                }
            } else {
                switch (mediaType) {
                    case 1:
                    case 0: {
                        getCommentsEdit();
                    }
                    break;
                    case 2:
                        getCommentsVideo(videoPath, "comments");
                        break;
                }
            }
        }
    });

    private void getCompressVideo(String videoPath, String fileType) {
        showDialog("压缩中...");
        // Compressed output goes into a compress_video folder under the app cache directory.
        String outPath = MyApplication.getContext().getCacheDir().getPath() + "/compress_video/";
        // Metadata reading and compression run on an io thread; the resulting path is handled on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                int width = 0;
                int height = 0;

                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(videoPath);
                } catch (RuntimeException ex) {
                    // If the source cannot be opened, the exception is rethrown and RxJava routes
                    // it to onError, which dismisses the dialog. No upload follows.
                    mmr.release();
                    throw ex;
                }

                int rotation;
                int videoWidth;
                int videoHeight;
                try {
                    // extractMetadata returns null for a missing key, and parseInt then throws
                    // NumberFormatException, which ends in onError; the finally block still
                    // releases the retriever.
                    rotation = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                    videoWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    videoHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } finally {
                    mmr.release();
                }
                // 有旋转的视频不指定宽高
                if (rotation == 0) {
                    width = videoWidth;
                    height = videoHeight;
                }
                // 60 * 24 * 3600 evaluates to 5,184,000 and is passed as the bitrate argument;
                // result is the path of the compressed file.
                String result = SiliCompressor.with(MyApplication.getContext())
                        .compressVideo(
                                videoPath,  //原视频的路径
                                outPath,  //压缩后的视频路径
                                width,  //压缩后的宽度
                                height,  //压缩后的高度
                                60 * 24 * 3600); //码率
                emitter.onNext(result);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes and nothing is uploaded or submitted.
                        dismissDialog();
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        // The compressed file, not the original, is what getCommentsVideo uploads.
                        getCommentsVideo(s, "comments");
                    }
                });
    }

    /**
     * 发表(添加)
     */
    public void getCommentsAdd() {
        // An entry needs text or an uploaded media path; with neither, a toast asks for content
        // and no request is sent.
        if (StringUtils.isEmpty(content.get()) && StringUtils.isEmpty(url)) {
            ToastUtil.showShort("请输入内容");
            return;
        }
        // Only non-empty fields go into the add request, and mediaType is left out when it is 0.
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(authorImgUrl)) {
            map.put("authorImgUrl", authorImgUrl);
        }

        if (!StringUtils.isEmpty(authorName.get())) {
            map.put("authorName", authorName.get());
        }

        if (mediaType != 0) {
            map.put("mediaType", String.valueOf(mediaType));
        }

        if (!StringUtils.isEmpty(content.get())) {
            map.put("content", content.get());
        }

        if (!StringUtils.isEmpty(url)) {
            map.put("url", url);
        }

        showDialog();
        RetrofitClient.getInstance().create(ApiService.class)
                .getCommentsAdd(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<MessageBoardResponse.RecordsDTO>(false) {
                    @Override
                    public void onSuccess(BaseResponse<MessageBoardResponse.RecordsDTO> response) {
                        if (response.getData() != null) {
                            // The add flag lets RxBus subscribers tell a new record from an edited
                            // one; finish closes the screen after posting.
                            response.getData().setIfAdd(true);
                            RxBus.getDefault().post(response.getData());
                        }
                        finish();
                        dismissDialog();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * 留言版修改
     */
    public void getCommentsEdit() {
        if (StringUtils.isEmpty(content.get()) && StringUtils.isEmpty(url)) {
            ToastUtil.showShort("请输入内容");
            return;
        }
        if (StringUtils.isEmpty(commentsId)) return;
        Map<String, String> map = new HashMap<>();
        map.put("commentsId", commentsId.get());

        // Unlike adding, every key is always sent here, with an empty string when the value is
        // blank.
        if (!StringUtils.isEmpty(authorImgUrl)) {
            map.put("authorImgUrl", authorImgUrl);
        } else {
            map.put("authorImgUrl", "");
        }

        if (!StringUtils.isEmpty(authorName.get())) {
            map.put("authorName", authorName.get());
        } else {
            map.put("authorName", "");
        }

        if (!StringUtils.isEmpty(content.get())) {
            map.put("content", content.get());
        } else {
            map.put("content", "");
        }

        //修改时始终传mediaType
        map.put("mediaType", String.valueOf(mediaType));

        if (!StringUtils.isEmpty(url)) {
            map.put("url", url);
        } else {
            map.put("url", "");
        }

        showDialog();
        RetrofitClient.getInstance().create(ApiService.class)
                .getCommentsEdit(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<MessageBoardResponse.RecordsDTO>(false) {
                    @Override
                    public void onSuccess(BaseResponse<MessageBoardResponse.RecordsDTO> response) {
                        if (response.getData() != null) {
                            // Posted with the add flag false, marking the record as edited rather
                            // than new.
                            response.getData().setIfAdd(false);
                            RxBus.getDefault().post(response.getData());
                        }
                        finish();
                        dismissDialog();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    public void getCommentsVideo(String path, String fileType) {
        // In edit mode an empty path means no new video, so the entry is saved with its current
        // url; in add mode an empty path only shows a toast.
        if (!addMode.get()) {
            if (StringUtils.isEmpty(path)) {
                getCommentsEdit();
                return;
            }

        }

        if (StringUtils.isEmpty(path)) {
            ToastUtil.showShort("请输入内容");
            return;
        }


        File file = new File(path);
        Map<String, RequestBody> parts = new HashMap<>();
        // fileType travels as a plain text part beside the file.
        RequestBody requestBody0 = RequestBody.create(MediaType.parse("text/plain"), fileType);
        parts.put("fileType", requestBody0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The key embeds a filename: for a path ending in clip.mp4 the part name reads file";
        // filename="videoclip.mp4.
        parts.put("file\"; filename=\"video" + file.getName(), requestBody);
        showDialog("上传中...");
        RetrofitClient.getInstance(100).create(ApiService.class)
                .uploadImage(parts)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<List<FileUrlResponse>>() {
                    @Override
                    public void onServiceError(BaseResponse<List<FileUrlResponse>> response) {
                        // A service error only closes the dialog; url keeps its earlier value and
                        // nothing is submitted.
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FileUrlResponse>> response) {
                        // url must be set before the follow-up request, because getCommentsAdd and
                        // getCommentsEdit read it; only the first returned entry is used.
                        url = response.getData().get(0).getRelativePath();
                        if (addMode.get()) {
                            getCommentsAdd();
                        } else {
                            getCommentsEdit();
                        }
                        dismissDialog();
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * Grabs the sync frame nearest to 1 microsecond and releases the retriever even when
     * setDataSource throws.
     */
    public Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * Exceptions from release are ignored, so a call from a finally block cannot replace the
     * caller's result or earlier exception.
     */
    public static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    /**
     * Uploads without a dialog; authorImgUrl is set only once the upload succeeds, so a submit
     * before then sends no avatar.
     */
    public void upHeadImage(String path) {
        ApiManager.INSTANCE.uploadImage(path, "comments", this, new Consumer<List<FileUrlResponse>>() {
            @Override
            public void accept(List<FileUrlResponse> fileUrlResponses) throws Exception {
                authorImgUrl = fileUrlResponses.get(0).getRelativePath();
            }
        });
    }

    public void upImgImage(String path) {
        showDialog("上传中...");
        // The dialog closes and url is set inside the success consumer, so a submit after that
        // sends the image path.
        ApiManager.INSTANCE.uploadImage(path, "comments", this, new Consumer<List<FileUrlResponse>>() {
            @Override
            public void accept(List<FileUrlResponse> fileUrlResponses) throws Exception {
                dismissDialog();
                url = fileUrlResponses.get(0).getRelativePath();
            }
        });
    }
}
