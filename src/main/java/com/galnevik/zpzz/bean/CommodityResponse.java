/*
 * Groups three lists of the same product entry type under printBill, printFamily and printQrCode.
 * Each getter returns the stored list reference as it is, with no checks, and any list is null
 * until its setter is called. The nested AdditionalPropDTO carries the product fields for each
 * entry.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

public class CommodityResponse {

    private List<AdditionalPropDTO> printBill;
    private List<AdditionalPropDTO> printFamily;
    private List<AdditionalPropDTO> printQrCode;

    public List<AdditionalPropDTO> getPrintBill() {
        return printBill;
    }

    public List<AdditionalPropDTO> getPrintFamily() {
        return printFamily;
    }

    public List<AdditionalPropDTO> getPrintQrCode() {
        return printQrCode;
    }

    public void setPrintBill(List<AdditionalPropDTO> printBill) {
        this.printBill = printBill;
    }

    public void setPrintFamily(List<AdditionalPropDTO> printFamily) {
        this.printFamily = printFamily;
    }

    public void setPrintQrCode(List<AdditionalPropDTO> printQrCode) {
        this.printQrCode = printQrCode;
    }

    /**
     * Product entry shared by all three lists; productId and skuId are boxed Integer, so they can
     * be null, and unboxing a null into an int throws NullPointerException.
     */
    public static class AdditionalPropDTO {
        /**
         * discount and productType are Strings here, unlike the int fields of the same names in
         * CommodityDetailsResponse, so values do not move between the two without parsing.
         */
        private String discount;
        /**
         * Prices are doubles and default to 0.0 when unset, which cannot be told apart from a real
         * zero price.
         */
        private double discountPrice;
        private double price;
        private Integer productId;
        private String productName;
        private String productType;
        private Integer skuId;
        private String skuName;
        private double vipPrice;

        public String getDiscount() {
            return discount;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getPrice() {
            return price;
        }

        /**
         * May return null; check for null or use Objects.equals before comparing ids.
         */
        public Integer getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public Integer getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setSkuId(Integer skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
