/*
 * Login answer: a token, a bind flag and a WeChat profile. Only the nested profile class is
 * Serializable, so it can travel alone in an Intent extra or a Bundle while the outer object stays
 * in memory.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;

/**
 * A login's token; a WeChat login whose account is not yet bound (ifBind 0) carries the WeChat
 * profile instead, which the binding request sends back.
 */
public class LoginResponse {

    private String token;
    /**
     * 0 means the WeChat account has no app account yet, and then the profile is the part to use.
     */
    private int ifBind;
    /**
     * Null until set.
     */
    private WxUserInfoViewDTO wxUserInfoView;

    public String getToken() {
        return token;
    }

    public int getIfBind() {
        return ifBind;
    }

    public WxUserInfoViewDTO getWxUserInfoView() {
        return wxUserInfoView;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIfBind(int ifBind) {
        this.ifBind = ifBind;
    }

    public void setWxUserInfoView(WxUserInfoViewDTO wxUserInfoView) {
        this.wxUserInfoView = wxUserInfoView;
    }

    /**
     * Serializable so it can be put into a Bundle whole; all four of its fields are strings, so
     * nothing else needs to serialize.
     */
    public static class WxUserInfoViewDTO implements Serializable {
        private String openId;
        private String unionId;
        private String nickName;
        private String headImgUrl;

        public String getOpenId() {
            return openId;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }
    }
}
