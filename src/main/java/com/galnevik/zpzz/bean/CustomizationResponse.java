/*
 * Represents one page of product records: paging counters at the top level and a records list
 * whose entries each hold ids, name, type, prices, purchase and fictitious counts, image URLs and
 * a nested list of sub-images. Data is reached only downward, from page to record to sub-image.
 * Every type is a plain holder with getters and setters, no method computes or validates anything,
 * and unset fields keep Java defaults.
 */
package com.galnevik.zpzz.bean;

import java.math.BigDecimal;
import java.util.List;

public class CustomizationResponse {
    /**
     * current, pages, size and total are stored exactly as set; nothing here derives any of them
     * from another one or from records.size().
     */
    private int current;
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    private List<RecordsDTO> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list reference, which is null until setRecords is called, so check before
     * iterating.
     */
    public List<RecordsDTO> getRecords() {

        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One product record; price, discountPrice and vipPrice are all BigDecimal here, whereas
     * CommodityDetailsResponse keeps vipPrice as a double, so code moving values between the two
     * must convert.
     */
    public static class RecordsDTO {
        /**
         * buyNum and fictitiousNum are separate ints with no relation enforced between them, and
         * both default to 0.
         */
        private int buyNum;
        private String detailImgUrl;
        private int discount;
        private BigDecimal discountPrice;
        private int fictitiousNum;
        private String imgUrl;
        private BigDecimal price;
        private int productId;
        private String productName;
        private int productType;
        private int skuId;
        private String skuName;
        /**
         * subImgUrl and subImgUrlList are set independently, and neither is derived from the
         * other.
         */
        private String subImgUrl;
        /**
         * Compare BigDecimal prices with compareTo; equals also checks scale, so 9.9 and 9.90 are
         * not equal.
         */
        private BigDecimal vipPrice;
        private List<SubImgUrlListDTO> subImgUrlList;

        public int getBuyNum() {
            return buyNum;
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

        public int getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSubImgUrl() {
            return subImgUrl;
        }

        /**
         * Null until set; entries come back in whatever order they were stored, not sorted by seq.
         */
        public List<SubImgUrlListDTO> getSubImgUrlList() {
            return subImgUrlList;
        }

        public BigDecimal getVipPrice() {
            return vipPrice;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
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

        public void setVipPrice(BigDecimal vipPrice) {
            this.vipPrice = vipPrice;
        }

        /**
         * Sub-image entry with a seq and a url; unlike the class of the same name in
         * CommodityDetailsResponse, this one does not implement BannerItem, so it cannot be passed
         * where a BannerItem is required.
         */
        public static class SubImgUrlListDTO {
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
    }
}
