/*
 * Sharing data (分享): two boolean flags and a user id with plain accessors. The is-prefixed boolean
 * getters follow JavaBeans naming, so isIfApp maps to a property named ifApp.
 */
package com.galnevik.zpzz.bean;

/**
 * 分享
 */
public class ShareBean {
    private boolean ifApp;
    private boolean ifSelf;
    private int userId;

    public int getUserId() {
        return userId;
    }

    public boolean isIfApp() {
        return ifApp;
    }

    public boolean isIfSelf() {
        return ifSelf;
    }

    public void setIfApp(boolean ifApp) {
        this.ifApp = ifApp;
    }

    public void setIfSelf(boolean ifSelf) {
        this.ifSelf = ifSelf;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
