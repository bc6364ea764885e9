/*
 * Holds a user profile as a flat set of fields: identity ids, a name, a mobile number, image and
 * QR strings, a birthday and other personal details, numeric flag and counter codes, two separate
 * province, city and area address groups, and audit fields for creation and last change. Every
 * method is a one-line getter or setter, with no validation, conversion or link between fields.
 * Any consistency between an id and its name, or between related flags, therefore depends on
 * whoever fills the object.
 */
package com.galnevik.zpzz.bean;

public class UserResponse {

    /**
     * addressDetail
     * appUserId
     * areaId
     * areaName
     * billTimes : 0
     * birthday
     * cardNo
     * cityId
     * cityName
     * createTime
     * createUserId
     * education : 0
     * familyTimes : 2
     * gender : 1
     * id
     * ifAlive : 1
     * ifBindRegister : 0
     * ifMarried : 1
     * ifUnRead : 0
     * ifVip : 1
     * imgUrl
     * inviteCode
     * job
     * lastLoginTime
     * lastModifyTime
     * lastModifyUserId
     * mineQrCode
     * mobile
     * name
     * openId
     * provinceId
     * provinceName
     * qrCodeTimes : 1
     * saddressDetail
     * scAreaId
     * scAreaName
     * scCityId
     * scCityName
     * scProvinceId
     * scProvinceName
     * serviceMobile
     * slogan
     * unionId
     */

    private String addressDetail;
    /**
     * appUserId, id, createUserId and lastModifyUserId are separate int fields. Nothing here ties
     * them to one another, and each reads 0 when never set.
     */
    private int appUserId;
    /**
     * areaId, cityId and provinceId pair with areaName, cityName and provinceName; a setter for
     * one half of a pair leaves the other half unchanged.
     */
    private int areaId;
    private String areaName;
    /**
     * billTimes, familyTimes and qrCodeTimes are plain int counters; the field comment shows the
     * samples 0, 2 and 1. Nothing here increments or bounds them, so negative values are accepted
     * as given.
     */
    private int billTimes;
    /**
     * birthday and the time fields are kept as raw strings, and no date format is parsed or
     * checked. A caller that needs a date must parse the text itself and handle malformed values.
     */
    private String birthday;
    private String cardNo;
    private int cityId;
    private String cityName;
    private String createTime;
    private int createUserId;
    /**
     * education and gender are int codes, with sample values 0 and 1. No constants here define the
     * codes, and an unset field reads 0, which is the same as a stored 0.
     */
    private int education;
    private int familyTimes;
    private int gender;
    private int id;
    /**
     * The if-prefixed fields are ints, not booleans, with samples of 0 and 1. Any other number is
     * stored as given, and their get-prefixed getters such as getIfAlive give JavaBeans properties
     * named ifAlive and so on.
     */
    private int ifAlive;
    private int ifBindRegister;
    private int ifMarried;
    private int ifUnRead;
    private int ifVip;
    private String imgUrl;
    private String inviteCode;
    private String job;
    private String lastLoginTime;
    private String lastModifyTime;
    private int lastModifyUserId;
    private String mineQrCode;
    private String mobile;
    private String name;
    /**
     * openId and unionId are opaque strings that are stored and returned unchanged.
     */
    private String openId;
    private int provinceId;
    private String provinceName;
    private int qrCodeTimes;
    /**
     * saddressDetail, together with the sc-prefixed ids and names, forms a second address group
     * parallel to addressDetail and the unprefixed province, city and area fields. The two groups
     * are stored independently, so updating one leaves the other as it was.
     */
    private String saddressDetail;
    private int scAreaId;
    private String scAreaName;
    private int scCityId;
    private String scCityName;
    private int scProvinceId;
    private String scProvinceName;
    private String serviceMobile;
    private String slogan;
    private String unionId;

    /**
     * The getters below are in alphabetical order rather than field order; String getters return
     * null for fields that were never set.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getBillTimes() {
        return billTimes;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public int getEducation() {
        return education;
    }

    public int getFamilyTimes() {
        return familyTimes;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public int getIfAlive() {
        return ifAlive;
    }

    public int getIfBindRegister() {
        return ifBindRegister;
    }

    public int getIfMarried() {
        return ifMarried;
    }

    public int getIfUnRead() {
        return ifUnRead;
    }

    public int getIfVip() {
        return ifVip;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getJob() {
        return job;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public int getLastModifyUserId() {
        return lastModifyUserId;
    }

    public String getMineQrCode() {
        return mineQrCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOpenId() {
        return openId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getQrCodeTimes() {
        return qrCodeTimes;
    }

    public String getSaddressDetail() {
        return saddressDetail;
    }

    public int getScAreaId() {
        return scAreaId;
    }

    public String getScAreaName() {
        return scAreaName;
    }

    public int getScCityId() {
        return scCityId;
    }

    public String getScCityName() {
        return scCityName;
    }

    public int getScProvinceId() {
        return scProvinceId;
    }

    public String getScProvinceName() {
        return scProvinceName;
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getUnionId() {
        return unionId;
    }

    /**
     * Setters assign directly, with no trimming or checks, so passing null to a String setter
     * clears that field.
     */
    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBillTimes(int billTimes) {
        this.billTimes = billTimes;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setFamilyTimes(int familyTimes) {
        this.familyTimes = familyTimes;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfAlive(int ifAlive) {
        this.ifAlive = ifAlive;
    }

    public void setIfBindRegister(int ifBindRegister) {
        this.ifBindRegister = ifBindRegister;
    }

    public void setIfMarried(int ifMarried) {
        this.ifMarried = ifMarried;
    }

    public void setIfUnRead(int ifUnRead) {
        this.ifUnRead = ifUnRead;
    }

    public void setIfVip(int ifVip) {
        this.ifVip = ifVip;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setLastModifyUserId(int lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public void setMineQrCode(String mineQrCode) {
        this.mineQrCode = mineQrCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setQrCodeTimes(int qrCodeTimes) {
        this.qrCodeTimes = qrCodeTimes;
    }

    public void setSaddressDetail(String saddressDetail) {
        this.saddressDetail = saddressDetail;
    }

    public void setScAreaId(int scAreaId) {
        this.scAreaId = scAreaId;
    }

    public void setScAreaName(String scAreaName) {
        this.scAreaName = scAreaName;
    }

    public void setScCityId(int scCityId) {
        this.scCityId = scCityId;
    }

    public void setScCityName(String scCityName) {
        this.scCityName = scCityName;
    }

    public void setScProvinceId(int scProvinceId) {
        this.scProvinceId = scProvinceId;
    }

    public void setScProvinceName(String scProvinceName) {
        this.scProvinceName = scProvinceName;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
