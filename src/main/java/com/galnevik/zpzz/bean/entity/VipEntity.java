/*
 * Plain data holder for a VIP record: an int flag, a name, three count-like values kept as
 * strings, and a URL. Each field has its own getter and setter, and none of them validates input.
 */
package com.galnevik.zpzz.bean.entity;

public class VipEntity {

    /**
     * Because ifVip is a primitive int, it reads 0 when never set, while the String fields read
     * null.
     */
    private int ifVip;
    private String name;
    private String billTimes;
    private String familyTimes;
    private String qrCodeTimes;
    private String url;

    public String getBillTimes() {
        return billTimes;
    }

    public String getFamilyTimes() {
        return familyTimes;
    }

    public int getIfVip() {
        return ifVip;
    }

    public String getName() {
        return name;
    }

    public String getQrCodeTimes() {
        return qrCodeTimes;
    }

    public String getUrl() {
        return url;
    }

    public void setBillTimes(String billTimes) {
        this.billTimes = billTimes;
    }

    public void setFamilyTimes(String familyTimes) {
        this.familyTimes = familyTimes;
    }

    public void setIfVip(int ifVip) {
        this.ifVip = ifVip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrCodeTimes(String qrCodeTimes) {
        this.qrCodeTimes = qrCodeTimes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
