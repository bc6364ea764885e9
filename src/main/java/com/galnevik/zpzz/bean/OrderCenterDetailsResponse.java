/*
 * Holds the full detail of one order as plain mutable state: address parts (IDs and names for
 * province, city and area plus a free-text line), receiver and phone, several time strings,
 * express fields, payment and status codes, the price, and a list of ProductListDTO lines. Nothing
 * is computed or checked. Each getter returns exactly what its setter last stored, and a field
 * never set keeps Java's default: 0 for the numbers, null for the strings, the BigDecimal and the
 * list. The same ProductListDTO type also fills the product list of each
 * OrderCenterResponse.RecordsDTO, so one line-item shape serves both classes.
 */
package com.galnevik.zpzz.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderCenterDetailsResponse {

    /**
     * addressId and the separate province, city and area IDs and names are independent fields, so
     * setting one leaves the others unchanged and nothing keeps them consistent.
     */
    private int addressId;
    private int areaId;
    private String areaName;
    private int cityId;
    private String cityName;
    /**
     * All time values in this class are plain Strings with no parsing or format check, so callers
     * must parse them, and an unset one is null rather than a default time.
     */
    private String createTime;
    private int createUserId;
    private String deliveryTime;
    private String detailedAddress;
    private String expressNo;
    private String expressType;
    /**
     * Stored as an int code with no range check. The getter and setter names follow this spelling,
     * so renaming the accessors changes the property name that callers use.
     */
    private int ifAvailavle;
    private String lastModifyTime;
    /**
     * A long, so values beyond the int range fit. Nothing here counts it down; it holds whatever
     * was last set.
     */
    private long leftSeconds;
    private String orderCode;
    private int orderId;
    /**
     * BigDecimal keeps decimal amounts exact. It is null until set, so callers doing arithmetic on
     * it must check for null first.
     */
    private BigDecimal orderPrice;
    /**
     * orderStatus and payMethod are bare int codes with no enum or mapping in this class; an unset
     * one reads 0, which cannot be told apart from an explicit 0.
     */
    private int orderStatus;
    private int payMethod;
    private String payTime;
    private String phone;
    /**
     * Holds the list reference passed to setProductList, not a copy, so changes made through
     * either reference show up in both.
     */
    private List<ProductListDTO> productList;
    private int provinceId;
    private String provinceName;
    private String receiveTime;
    private String receiver;
    private String thirdpartOrderId;

    public int getAddressId() {
        return addressId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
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

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressType() {
        return expressType;
    }

    public int getIfAvailavle() {
        return ifAvailavle;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getLeftSeconds() {
        return leftSeconds;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this response's contents.
     */
    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getThirdpartOrderId() {
        return thirdpartOrderId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public void setIfAvailavle(int ifAvailavle) {
        this.ifAvailavle = ifAvailavle;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setLeftSeconds(long leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductList(List<ProductListDTO> productList) {
        this.productList = productList;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setThirdpartOrderId(String thirdpartOrderId) {
        this.thirdpartOrderId = thirdpartOrderId;
    }

  }
