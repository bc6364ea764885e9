/*
 * A settlement line that only holds data: what is bought (sku, count, family, cart row) and what
 * the row shows (name, image, prices). Ints default to 0 and objects to null until set.
 */
package com.galnevik.zpzz.bean;

import java.math.BigDecimal;

/**
 * One product line of a settlement: what the order is made from (sku, number, family, cart row) and
 * what the row shows.
 */
public class ProductListBean {

    private int skuId;
    private String skuName;
    private String imgUrl;
    /**
     * BigDecimal keeps money exact: 0.1 plus 0.2 is exactly 0.3 here, where double gives
     * 0.30000000000000004.
     */
    private BigDecimal price;
    /**
     * The second price the row shows, also exact; null until set.
     */
    private BigDecimal discountPrice;
    /**
     * Number of units of this sku on the line.
     */
    private int num;
    /**
     * The family the line belongs to; familyName is the text shown for it.
     */
    private int familyId;
    private String familyName;
    /**
     * The cart row this line came from; 0 until set.
     */
    private int cartDetailId;

    public int getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public int getNum() {
        return num;
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getCartDetailId() {
        return cartDetailId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setCartDetailId(int cartDetailId) {
        this.cartDetailId = cartDetailId;
    }
}
