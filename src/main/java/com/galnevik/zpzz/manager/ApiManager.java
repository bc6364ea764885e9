/*
 * Central entry point, as an enum singleton, for the app's HTTP calls. Most requests use
 * RetrofitClient's ApiService with the shared scheduler and exception transformers. They hand only
 * non-null response data to a Consumer callback and log any exception the callback throws.
 * getParameters instead uses the client built locally by RetrofitManager, with a plain Observer
 * that opens and closes the view model's progress dialog. Image uploads build a multipart map of a
 * type field plus the file, either directly in uploadImage or after compression through
 * UploadFileConsumer.
 */
package com.galnevik.zpzz.manager;

import android.content.Context;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.mvvmhabit.http.interceptor.logging.Level;
import com.galnevik.mvvmhabit.http.interceptor.logging.LoggingInterceptor;
import com.galnevik.zpzz.bean.FileUrlResponse;
import com.galnevik.zpzz.bean.GaoDeAddressResponse;
import com.galnevik.zpzz.bean.UserResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiService;
import unnamed.ContextInterceptor;
import unnamed.ContextUtils;
import io.reactivex.disposables.Disposable;
import unnamed.HttpExceptionHandler;
import unnamed.ImageCompressor;
import io.reactivex.functions.Consumer;
import unnamed.ResponseObserver;
import io.reactivex.Observer;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.StringUtils;

/**
 * 描述：请求接口管理类
 */
public enum ApiManager {

   /**
    * The only enum constant. The JVM creates it once, so the singleton needs no locking.
    */
   INSTANCE;

      private Retrofit mRetrofit;

      public static final String playbill = "playbill";

      public static final String help = "help";

      public static final String register = "register";

      public static final String agreement = "agreement";

      public static final String privacy = "privacy";

      public static final String person = "person";

      public static final String withdrawRule = "withdrawRule";

      public static final String aboutUs = "aboutUs";

      /**
       * Read once when the enum class initializes, then shared by every client that
       * RetrofitManager builds.
       */
      private static Context context = ContextUtils.getContext();


      /**
       * 初始化 Retrofit
       */
      private void RetrofitManager() {
          // Each call builds a new OkHttpClient with 20-second connect, read and write timeouts
          // and retry on connection failure. It adds the context interceptor, then a logging
          // interceptor created with loggable(false).
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.connectTimeout(20, TimeUnit.SECONDS)
                  .readTimeout(20, TimeUnit.SECONDS)
                  .writeTimeout(20, TimeUnit.SECONDS)
                  .retryOnConnectionFailure(true)
                  .addInterceptor(new ContextInterceptor(context))
                  .addInterceptor(new LoggingInterceptor.Builder()
                          .loggable(false)
                          .setLevel(Level.BASIC)
                          .log(4)
                          .request("Request")
                          .response("Response")
                          .build());

          // Only create() uses this client, and only getParameters calls create(), so it serves
          // the AMap host alone (the system property "zpzz.map" may point it elsewhere); every
          // other request goes through RetrofitClient.
          mRetrofit = new Retrofit.Builder()
                  .baseUrl(System.getProperty("zpzz.map", "https://restapi.amap.com/"))
                  .addConverterFactory(GsonConverterFactory.create())
                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                  .client(builder.build())
                  .build();
      }

      /**
       * 获取对应的Service
       *
       * @param service Service 的 class
       * @param <T> 具体的 Service
       * @return 具体的 Service
       */
      private <T> T create(final Class<T> service) {
          return getRetrofit().create(service);
      }

      /**
       * 获取 Retrofit
       */
      private Retrofit getRetrofit() {
          // Rebuilds the client and the Retrofit instance on every call, so each create() gets a
          // fresh instance rather than a cached one.
          RetrofitManager();
          return mRetrofit;
      }

      /**
       * The image is compressed first. UploadFileConsumer then uploads the resulting file with
       * role as its fileType, and the callback receives the returned file URLs.
       */
      public void compressUploadImage(String certImgPath, String role, BaseViewModel model, Consumer<List<FileUrlResponse>> callback){
          //压缩图片执行上传
          ImageCompressor.compressWithRx(certImgPath, new UploadFileConsumer(this, role, model, callback));
      }

      public void getH5Url(Consumer<Map<String, String>> callback) {
          // Uses the shared RetrofitClient rather than the local client and is not bound to a
          // lifecycle. The callback fires only when the response data is non-null.
          RetrofitClient.getInstance().create(ApiService.class)
                  .getH5Url()
                  .compose(RxUtils.schedulersTransformer())
                  .compose(RxUtils.exceptionTransformer())
                  .subscribe(new ResponseObserver<Map<String, String>>() {
                      @Override
                      public void onSuccess(BaseResponse<Map<String, String>> baseResponse) {
                          try {
                              if(baseResponse != null && baseResponse.getData() != null){
                                  callback.accept(baseResponse.getData());
                              }
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  }, HttpExceptionHandler.handleHttpException(true));
      }

      public void getParameters(BaseViewModel model, Consumer<GaoDeAddressResponse> callback) {
          // The dialog is shown before subscribing and is dismissed by both onNext and onError.
          model.showDialog();
          create(ApiService.class)
                  .getParameters(3,"YOUR_AMAP_KEY")
                  .compose(RxUtils.schedulersTransformer())
                  .compose(RxUtils.exceptionTransformer())
                  .subscribe(new Observer<GaoDeAddressResponse>() {
                      @Override
                      public void onSubscribe(Disposable d) {

                      }

                      @Override
                      public void onNext(GaoDeAddressResponse response) {
                          model.dismissDialog();
                          // Only a response whose status equals "1" reaches the callback. Any
                          // other status is dropped without notice once the dialog has closed.
                          if(null != callback && null != response && StringUtils.equals(response.getStatus() , "1")) {
                              try {
                                  callback.accept(response);
                              } catch (Exception e) {
                                  e.printStackTrace();
                              }
                          }
                      }

                      @Override
                      public void onError(Throwable e) {
                          // An error only closes the dialog. The callback is not told, so
                          // AddressManager builds no lists in this case.
                          model.dismissDialog();
                      }

                      @Override
                      public void onComplete() {}
                  });
      }


      /**
       * 获取用户信息
       */
      public void initUser(BaseViewModel model, Consumer<UserResponse> callback) {
          // Follows the same pattern as getH5Url: the user data is delivered only when present,
          // and the subscription is not bound to a lifecycle.
          RetrofitClient.getInstance().create(ApiService.class)
                  .getInfoUser()
                  .compose(RxUtils.schedulersTransformer())
                  .compose(RxUtils.exceptionTransformer())
                  .subscribe(new ResponseObserver<UserResponse>() {
                      @Override
                      public void onSuccess(BaseResponse<UserResponse> baseResponse) {
                          try {
                              if(baseResponse != null && baseResponse.getData() != null){
                                  callback.accept(baseResponse.getData());
                              }
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  }, HttpExceptionHandler.handleHttpException(true));
      }

    /**
     * 上传单张图片
     */
    public void uploadImage(String imgPath, String role, BaseViewModel model, Consumer<List<FileUrlResponse>> callback) {
        // The file is sent as it is, without compression. compressUploadImage is the path that
        // compresses first.
        File file = new File(imgPath);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("fileType", RequestBody.create(MediaType.parse("text/plain"), role));
        // The key embeds a closing quote and a filename, so a part header written as name="<key>"
        // becomes name="file"; filename="<role>_img.png". For example, role "id" gives the
        // filename id_img.png.
        map.put("file\"; filename=\""+role+"_img.png", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        RetrofitClient.getInstance().create(ApiService.class)
            .uploadImage(map)
            .compose(RxUtils.bindToLifecycle(model.getLifecycleProvider()))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(new ResponseObserver<List<FileUrlResponse>>() {
                @Override
                public void onSuccess(BaseResponse<List<FileUrlResponse>> baseResponse) {
                    try {
                        // An empty list counts as no result, so the callback only receives at
                        // least one file URL.
                        if(baseResponse != null && baseResponse.getData() != null && baseResponse.getData().size() > 0){
                            callback.accept(baseResponse.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, HttpExceptionHandler.handleHttpException(true));
    }

}
