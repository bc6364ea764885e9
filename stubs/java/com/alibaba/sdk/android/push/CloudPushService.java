package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Aliyun push SDK's CloudPushService. The push service is an outside server;
 * this stand-in only answers bindAccount (see PushServiceFactory).
 */
public interface CloudPushService {
    void bindAccount(String account, CommonCallback callback);
}
