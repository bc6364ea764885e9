/*
 * Holds five int switches, each read and written through its own getter and setter with no
 * validation.
 */
package com.galnevik.zpzz.bean;

public class PrivacyManageResponse {

    /**
     * The switches are ints, not booleans, so any value can be stored, and an unset one reads 0,
     * the same as an explicit 0.
     */
    private int ifAutobiography;
    private int ifExperience;
    private int ifHome;
    private int ifModifyData;
    private int ifPoster;

    public int getIfAutobiography() {
        return ifAutobiography;
    }

    public int getIfExperience() {
        return ifExperience;
    }

    public int getIfHome() {
        return ifHome;
    }

    public int getIfModifyData() {
        return ifModifyData;
    }

    public int getIfPoster() {
        return ifPoster;
    }

    public void setIfAutobiography(int ifAutobiography) {
        this.ifAutobiography = ifAutobiography;
    }

    public void setIfExperience(int ifExperience) {
        this.ifExperience = ifExperience;
    }

    public void setIfHome(int ifHome) {
        this.ifHome = ifHome;
    }

    public void setIfModifyData(int ifModifyData) {
        this.ifModifyData = ifModifyData;
    }

    public void setIfPoster(int ifPoster) {
        this.ifPoster = ifPoster;
    }

}
