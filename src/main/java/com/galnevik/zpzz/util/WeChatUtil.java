/*
 * Wraps one WeChat Open SDK handle in an enum singleton and uses it to start payment, share a web
 * page, text or a snapshot of a view, and request login authorization. Every public action first
 * calls checkApiNotNull, which creates and registers the shared iwxapi handle on first use with
 * the caller's context, so the handle exists before any sendReq. Payment first fetches prepay
 * parameters from the backend through Retrofit and Rx, then copies them into a PayReq. Sharing
 * builds a WXMediaMessage with a JPEG thumbnail and a time-stamped transaction id, and picks the
 * chat or timeline scene.
 */
package com.galnevik.zpzz.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.WxPayResponse;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.HttpExceptionHandler;
import unnamed.ImageBindingAdapter;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.ApiService;
import unnamed.ToastUtil;

/**
 * 微信管理工具
 *
 */
public enum WeChatUtil {
    /**
     * The single enum constant gives one process-wide instance, so every caller shares the same
     * iwxapi.
     */
    INSTANCE;

    /**
     * Null until init runs; each init call replaces it with a newly created handle.
     */
    private IWXAPI iwxapi;

    /**
     * Bitmap转字节数组
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // Compresses at JPEG quality 100 into memory and recycles the source only after
        // compression, so the bytes are already captured; when needRecycle is true the caller must
        // not touch bmp afterwards.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 为当前事务指定唯一标示
     */
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, e.g. "webpage" at 1700000000000
        // gives "webpage1700000000000"; a null type gives only the digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Lazy setup: the context from the first caller that finds the handle null is the one used to
     * create it.
     */
    private void checkApiNotNull(Context context) {
        if (iwxapi == null) {
            init(context);
        }
    }

    public IWXAPI getWxApi() {
        return iwxapi;
    }

    /**
     * 初始化微信
     */
    public void init(Context context) {
        // Creates the handle with signature checking turned on (the true flag), then registers the
        // app id; both steps are needed before sendReq.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Checks run in order: installed, then API level, then the network call; a failed check shows
     * a toast and returns before any request leaves the device.
     */
    public void pay(Context context, int orderId, String orderNumber) {
        checkApiNotNull(context);
        if (!getWxApi().isWXAppInstalled()) {
            ToastUtil.showLong(R.string.wx_app_uninstalled);
            return;
        }
        //判断当前版本是否支持微信支付
        boolean isPaySupported = getWxApi().getWXAppSupportAPI() >= 570425345;
        // The reported support level must be at least the fixed threshold above; a lower level
        // stops here with its own toast.
        if (!isPaySupported) {
            ToastUtil.showLong(R.string.wx_app_uninstalled_no_support);
            return;
        }
        // payMethod is always sent as 1 together with the order id.
        Map<String, Integer> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payMethod", 1);
        // Response handling runs on the schedulers chosen by schedulersTransformer; failures go to
        // HttpExceptionHandler rather than onSuccess.
        RetrofitClient.getInstance().create(ApiService.class)
                .getWXPay(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<WxPayResponse>() {
                    @Override
                    public void onSuccess(BaseResponse<WxPayResponse> wxPayResponseBaseResponse) {
                        // A missing response or missing data sends no PayReq and only asks the
                        // user to order again.
                        if (wxPayResponseBaseResponse == null || wxPayResponseBaseResponse.getData() == null) {
                            ToastUtil.showShort("订单错误，请重新下单");
                        } else {
                            PayReq request = new PayReq();
                            request.appId = wxPayResponseBaseResponse.getData().getAppid();
                            request.partnerId = wxPayResponseBaseResponse.getData().getPartnerid();
                            request.prepayId = wxPayResponseBaseResponse.getData().getPrepayid();
                            request.nonceStr = wxPayResponseBaseResponse.getData().getNoncestr();
                            request.timeStamp = wxPayResponseBaseResponse.getData().getTimestamp();
                            request.packageValue = wxPayResponseBaseResponse.getData().getPackageValue();
                            request.sign = wxPayResponseBaseResponse.getData().getSign();
                            // Every other field comes from the server data; only the order number
                            // is added locally, in extData.
                            request.extData = orderNumber;
                            getWxApi().sendReq(request);
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    /**
     * 以网页形式分享H5页面
     *
     * @param context   上下文
     * @param toSession true:微信聊天界面;false:朋友圈
     */
    public void shareH5(final Context context, final String url, final String title, final String imageUrl, final boolean toSession) {
        checkApiNotNull(context);
        // The context is cast to Activity, so callers must pass an Activity; nothing is sent until
        // Glide delivers the bitmap.
        Glide.with(ImageBindingAdapter.isDestroy((Activity) context)).asBitmap().load(imageUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Scales to exactly 150x150 whatever the source shape, so a non-square image is
                // stretched.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);

                WXWebpageObject webPage = new WXWebpageObject();//初始化一个WXWebpageObject对象
                webPage.webpageUrl = url; //填写url地址

                WXMediaMessage msg = new WXMediaMessage(webPage);  //用WXWebpageObject对象初始化一个WXMediaMessage对象
                // The title shown in WeChat is the given title plus a fixed suffix; the
                // description is fixed text.
                msg.title = title + "的自传";     // 填写标题
                msg.description = "我在这里书写自己的过往，你可以通过查看我的自传，了解我";
                // Only the scaled thumbnail is recycled here; the bitmap Glide delivered is left
                // to Glide.
                msg.thumbData = bmpToByteArray(thumb, true); //设置图片缩略图

                SendMessageToWX.Req req = new SendMessageToWX.Req();  //构造一个Req
                req.transaction = buildTransaction("webpage"); //transaction字段用于唯一标识一个请求
                req.message = msg;
                // true sends to a chat and false posts to the timeline.
                if (toSession) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;// 表示发送给微信好友
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline; // 表示发送朋友圈
                }

                getWxApi().sendReq(req); //调用api接口发送数据到微信
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            // An empty failure callback means a failed image load shares nothing and shows no
            // message.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        });
    }

    /**
     * 分享文字
     */
    public void shareText(Context context, String text) {
        // Sends at once with no network or image step; the same text fills both the text object
        // and the description.
        checkApiNotNull(context);
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;//填写分享的文本

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//表示发送给微信好友
        getWxApi().sendReq(req);
    }

    /**
     * 分享图片 会预先将view转为bitmap，再压缩后调用微信接口
     */
    public void shareUrl(Context context, View view) {
        checkApiNotNull(context);
        // The view is drawn into a bitmap, and the full-size image goes into WXImageObject.
        Bitmap bitmap = PhotoUtil.getCacheBitmapFromView(view);
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        // The thumbnail has to be scaled before this recycle, because a recycled bitmap can no
        // longer be read.
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        getWxApi().sendReq(req);
    }

    /**
     * Returns the shared handle, or null after a toast when WeChat is not installed, so callers
     * must check for null.
     */
    public IWXAPI wxShare(Context context) {
        // 判断是否安装微信
        checkApiNotNull(context);
        if (!getWxApi().isWXAppInstalled()) {
            ToastUtil.showLong(R.string.wx_app_uninstalled);
            return null;
        }

        return iwxapi;
    }

    /**
     * 微信登陆
     */
    public void wxLogin(Context context, String state) {
        checkApiNotNull(context);
        // 判断是否安装微信
        if (!getWxApi().isWXAppInstalled()) {
            ToastUtil.showLong(R.string.wx_app_uninstalled);
            return;
        }
        // Requests the snsapi_userinfo scope; the caller's state string is passed through
        // unchanged.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        getWxApi().sendReq(req);
    }
}
