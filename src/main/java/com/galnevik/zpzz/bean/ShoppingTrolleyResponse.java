/*
 * Models a shopping cart (购物车) as a list of DetailListDTO lines. Each line holds a cart line id, a
 * SKU, a quantity, a price and a discount price as BigDecimal, a family id and name, a position, a
 * main image, and a nested list of SubImgListDTO images, each tagged with a seq number. The outer
 * class only stores the list. The nested classes are static, so they can be created without an
 * outer instance, and they are Serializable while the outer class is not.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Description: 购物车
 */
public class ShoppingTrolleyResponse {

    /**
     * Returned and replaced by reference, not copied, and null until setDetailList is called.
     */
    private List<DetailListDTO> detailList;

    public List<DetailListDTO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListDTO> detailList) {
        this.detailList = detailList;
    }

    /**
     * Serializable so image entries can go through Java object serialization; no serialVersionUID
     * is declared, so the computed default applies and changes whenever the class's members
     * change.
     */
    public static class SubImgListDTO implements Serializable{
        /**
         * seq : 1
         * url
         */

        private int seq;
        private String url;

        public int getSeq() {
            return seq;
        }

        public String getUrl() {
            return url;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Serializable like SubImgListDTO. Its BigDecimal and String fields serialize directly, but
     * subImgList serializes only when the stored list's class is itself serializable.
     */
    public static class DetailListDTO implements Serializable{
        /**
         * cartDetailId : 132
         * discountPrice : 0.00
         * familyId
         * familyName
         * imgUrl
         * position : 1
         * price : 0.01
         * productSkuId : 1139
         * quantity : 1
         * skuName :
         * subImgList : [{"seq", "url"}]
         */

        private int cartDetailId;
        /**
         * discountPrice and price are independent BigDecimals; no total or discounted amount is
         * derived here, and either may be null when absent. The sample 0.00 keeps scale 2, and
         * BigDecimal.equals treats 0.00 and 0 as different while compareTo treats them as equal.
         */
        private BigDecimal discountPrice;
        private int familyId;
        private String familyName;
        private String imgUrl;
        private int position;
        private BigDecimal price;
        private int productSkuId;
        /**
         * A primitive int, so a line whose quantity was never set reads as 0 items rather than
         * null.
         */
        private int quantity;
        private String skuName;
        private List<SubImgListDTO> subImgList;

        public int getCartDetailId() {
            return cartDetailId;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPosition() {
            return position;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getProductSkuId() {
            return productSkuId;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSkuName() {
            return skuName;
        }

        public List<SubImgListDTO> getSubImgList() {
            return subImgList;
        }

        public void setCartDetailId(int cartDetailId) {
            this.cartDetailId = cartDetailId;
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

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setProductSkuId(int productSkuId) {
            this.productSkuId = productSkuId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSubImgList(List<SubImgListDTO> subImgList) {
            this.subImgList = subImgList;
        }
    }
}
