package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * Plain stand-in for the Aliyun push SDK's PushServiceFactory (an outside push server that is
 * not rebuilt): its CloudPushService answers bindAccount with onSuccess; no notifications are
 * delivered.
 */
public class PushServiceFactory {
    private static final CloudPushService SERVICE = (account, callback) -> {
        if (callback != null) callback.onSuccess(account);
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
