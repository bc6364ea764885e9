/*
 * Describes one product with ids, name, type, prices, sales counts, image URLs, a family list and
 * a list of sub-images. The sub-image entries implement BannerItem, so that list can be handed
 * straight to code that consumes BannerItem values. The other members are plain getters and
 * setters with no checks, and unset fields keep Java defaults.
 */
package com.galnevik.zpzz.bean;

import java.math.BigDecimal;
import java.util.List;

import unnamed.BannerItem;

public class CommodityDetailsResponse {
    private int chooseNum;
    private String detailImgUrl;
    private int discount;
    /**
     * price and discountPrice are BigDecimal, while vipPrice below is a double, so arithmetic
     * mixing them needs an explicit conversion such as BigDecimal.valueOf(vipPrice).
     */
    private BigDecimal discountPrice;
    /**
     * familyId is a single id and familyList holds FamilyListDTO entries with their own ids; no
     * code here checks that familyId appears in that list.
     */
    private int familyId;
    private int fictitiousNum;
    private String imgUrl;
    private BigDecimal price;
    private int productId;
    private String productName;
    private int productType;
    private int sellNum;
    private int skuId;
    private String skuName;
    /**
     * subImgUrl is a single string kept alongside subImgUrlList; the two are set separately and
     * nothing here derives one from the other.
     */
    private String subImgUrl;
    private double vipPrice;
    private List<FamilyListDTO> familyList;
    private List<SubImgUrlListDTO> subImgUrlList;

    public int getChooseNum() {
        return chooseNum;
    }

    public String getDetailImgUrl() {
        return detailImgUrl;
    }

    public int getDiscount() {
        return discount;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public int getFamilyId() {
        return familyId;
    }

    public List<FamilyListDTO> getFamilyList() {
        return familyList;
    }

    public int getFictitiousNum() {
        return fictitiousNum;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public int getProductType() {
        return productType;
    }

    public int getSellNum() {
        return sellNum;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSubImgUrl() {
        return subImgUrl;
    }

    public List<SubImgUrlListDTO> getSubImgUrlList() {
        return subImgUrlList;
    }

    /**
     * Returns the double vipPrice; a value such as 0.1 is held in binary and may not be exact,
     * unlike the BigDecimal prices.
     */
    public double getVipPrice() {
        return vipPrice;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public void setDetailImgUrl(String detailImgUrl) {
        this.detailImgUrl = detailImgUrl;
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

    public void setFamilyList(List<FamilyListDTO> familyList) {
        this.familyList = familyList;
    }

    public void setFictitiousNum(int fictitiousNum) {
        this.fictitiousNum = fictitiousNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSubImgUrl(String subImgUrl) {
        this.subImgUrl = subImgUrl;
    }

    public void setSubImgUrlList(List<SubImgUrlListDTO> subImgUrlList) {
        this.subImgUrlList = subImgUrlList;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Id and display name pair for one family entry.
     */
    public static class FamilyListDTO {
        private int familyId;
        private String familyName;

        public int getFamilyId() {
            return familyId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }
    }

    /**
     * Sub-image entry; seq is stored as given and the list is not sorted by it here, so any
     * ordering by seq is up to the caller.
     */
    public static class SubImgUrlListDTO implements BannerItem {
        private int seq;
        private String url;

        public int getSeq() {
            return seq;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Supplies the banner image by returning url as an Object, so a null url yields a null
         * banner URL.
         */
        @Override
        public Object getXBannerUrl() {
            return url;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns null for every instance, so no title accompanies these banner images.
         */
        @Override
        public String getXBannerTitle() {
            return null;
        }
    }
}
