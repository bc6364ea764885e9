/*
 * Gathers request header values when constructed. The saved token and mobile number come from
 * SpUtil, the app version from AppUtils using the application context, and the device model from
 * Build.MODEL; the platform type is fixed.
 */
package com.galnevik.zpzz.bean;

import android.os.Build;

import com.galnevik.zpzz.app.MyApplication;

import unnamed.AppUtils;
import unnamed.SpUtil;

public class HeaderParam {

    private String token;
    private String appVersion;
    private String mobile;
    private String mobileType;
    private Byte platformType;

    /**
     * Values are read once here, so a token saved after construction is not seen until setToken is
     * called or a new instance is made.
     */
    public HeaderParam(){
        token = SpUtil.getInstance().getString("tokens");
        // The int constant 1 is narrowed and boxed to Byte, which Java allows for constant
        // assignments that fit the range.
        platformType = 1;
        appVersion = AppUtils.getVersion(MyApplication.getContext());
        mobileType = Build.MODEL;
        mobile = SpUtil.getInstance().getString("mobile");
    }

    public String getToken() {
        return token;
    }

    public Byte getPlatformType() {
        return platformType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getMobileType() {
        return mobileType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setPlatformType(Byte platformType) {
        this.platformType = platformType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
