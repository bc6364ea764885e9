/*
 * Holds five string values (ivHead, tvFamily, tvName, tvPoster, tvQrCode) through plain getters
 * and setters; there is no logic, and each field stays null until its setter is called.
 */
package com.galnevik.zpzz.bean;

public class CommodityEntity {
    /**
     * Each field is a raw String, and no format or content check is done when it is set.
     */
    private String ivHead;
    private String tvFamily;
    private String tvName;
    private String tvPoster;
    private String tvQrCode;
    public String getIvHead() {
        return ivHead;
    }

    public String getTvFamily() {
        return tvFamily;
    }

    public String getTvName() {
        return tvName;
    }

    public String getTvPoster() {
        return tvPoster;
    }

    public String getTvQrCode() {
        return tvQrCode;
    }

    public void setIvHead(String ivHead) {
        this.ivHead = ivHead;
    }

    public void setTvFamily(String tvFamily) {
        this.tvFamily = tvFamily;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public void setTvPoster(String tvPoster) {
        this.tvPoster = tvPoster;
    }

    public void setTvQrCode(String tvQrCode) {
        this.tvQrCode = tvQrCode;
    }
}
