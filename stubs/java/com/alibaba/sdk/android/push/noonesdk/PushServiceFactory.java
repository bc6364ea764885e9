package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Plain stand-in for the Aliyun push SDK's PushServiceFactory (an outside push server that is
 * not rebuilt): its CloudPushService records the account that bindAccount is given and answers
 * onSuccess; no notifications are delivered.
 */
public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        private String account;

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            if (callback != null) callback.onSuccess(account);
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
