/*
 * Describes one product line: product and SKU IDs and names, an image string, a quantity, price
 * and discount price as BigDecimal, an int discount, and a family ID and name. It is the element
 * type of the product lists in OrderCenterDetailsResponse and OrderCenterResponse.RecordsDTO. It
 * implements Serializable, so those lists can be serialized when the list objects themselves allow
 * it.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductListDTO implements Serializable {

    /**
     * discount is an int while discountPrice and price are BigDecimal. The class does not compute
     * any of them from the others, so the caller must set all three consistently.
     */
    private int discount;
    private BigDecimal discountPrice;
    private int familyId;
    private String familyName;
    private int ifAvailavle;
    private BigDecimal price;
    private int productId;
    private String productName;
    private int skuId;
    private String skuImg;
    private String skuName;
    /**
     * No lower bound is enforced, so 0 or negative values are accepted, and no line total is
     * derived from the quantity and price.
     */
    private int skuNum;

    public int getDiscount() {
        return discount;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getIfAvailavle() {
        return ifAvailavle;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setIfAvailavle(int ifAvailavle) {
        this.ifAvailavle = ifAvailavle;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }
}
