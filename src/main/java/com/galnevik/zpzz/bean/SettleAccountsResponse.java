/*
 * Settlement data (结算) for an order: a delivery address split into province, city and area ids
 * with matching names plus detail text, a receiver and phone, an order total, an item quantity,
 * and the list of product lines. The accessors only store and return values, and no total, count
 * or address text is derived here.
 */
package com.galnevik.zpzz.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 结算
 */
public class SettleAccountsResponse {

    /**
     * addressDetail
     * addressId : 474
     * areaId : 770
     * areaName : 开福区
     * cityId : 768
     * cityName : 长沙市
     * orderPrice : 736.70
     * phone
     * productList : [{"imgUrl", "name", "num", "price", "rProductSkuId"}]
     * provinceId : 767
     * provinceName : 湖南省
     * quantity : 4
     * receiver
     */

    private String addressDetail;
    /**
     * Each region level pairs an int id with a String name, and the setters don't check that a
     * name matches its id; ids left unset read as 0.
     */
    private int addressId;
    private int areaId;
    private String areaName;
    private int cityId;
    private String cityName;
    /**
     * BigDecimal keeps the decimal digits it was built from, so a sample total such as 736.70
     * keeps its scale of 2. It stays null when never set, so callers must null-check it before
     * doing arithmetic.
     */
    private BigDecimal orderPrice;
    private String phone;
    private int provinceId;
    private String provinceName;
    /**
     * quantity is stored on its own and is not computed from productList, so the two can disagree
     * if only one is updated.
     */
    private int quantity;
    private String receiver;
    /**
     * getProductList returns this same list object, not a copy, so edits made through it change
     * this response; the field is null until setProductList is called.
     */
    private List<ProductListBean> productList;

    public String getAddressDetail() {
        return addressDetail;
    }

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

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public String getPhone() {
        return phone;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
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

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
