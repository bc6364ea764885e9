package com.galnevik.zpzz.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.danikula.videocache.HttpProxyCacheServer;

import unnamed.Md5FileNameGenerator;

/**
 * The app's Application: holds the context the helpers read, starts the push service and keeps the
 * one video cache proxy that the home page and the message board play through.
 */
public class MyApplication extends Application {
    private static Context context;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        PushServiceFactory.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static HttpProxyCacheServer getVideoCacheProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer.Builder(app).fileNameGenerator(new Md5FileNameGenerator()).build();
        }
        return app.proxy;
    }
}
