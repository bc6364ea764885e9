/*
 * Carries one page of an order list: the paging numbers current, pages, size and total, two
 * boolean flags, and a list of nested RecordsDTO entries. Each entry is a short order summary with
 * its own ProductListDTO lines. No field is derived from another, so the counters and the records
 * list can disagree unless whoever fills them keeps them in step. The outer class does not
 * implement Serializable even though it imports the interface; only RecordsDTO does.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单列表
 */
public class OrderCenterResponse {

    /**
     * The four counters are stored independently. For example, setTotal(25) and setSize(10) leave
     * pages at 0 until setPages is called, and nothing checks that records holds at most size
     * entries.
     */
    private int current;
    /**
     * Both flags default to false and are read through isHitCount and isSearchCount, the boolean
     * getter form.
     */
    private boolean hitCount;
    private int pages;
    /**
     * Keeps the caller's list reference without copying it. It is null until setRecords runs, so
     * callers iterating it should check for null.
     */
    private List<RecordsDTO> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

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
     * Static nested, so it can be created without an outer instance. Its simple name is shared
     * with nested classes in other responses here, so outside code must qualify it as
     * OrderCenterResponse.RecordsDTO. It declares no serialVersionUID, so Java computes one from
     * the class shape, and changing the fields changes that value.
     */
    public static class RecordsDTO implements Serializable {

        private int addressId;
        private String createTime;
        private String expressNo;
        private String expressType;
        private String orderCode;
        private int orderId;
        /**
         * A BigDecimal like the price in OrderCenterDetailsResponse; null when unset.
         */
        private BigDecimal orderPrice;
        private int orderStatus;
        /**
         * Serializing a record succeeds only if the actual list object is serializable, because
         * the List interface itself does not extend Serializable; the ProductListDTO elements do
         * implement it.
         */
        private List<ProductListDTO> productList;
        private String title;

        public int getAddressId() {
            return addressId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressType() {
            return expressType;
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

        public List<ProductListDTO> getProductList() {
            return productList;
        }

        public String getTitle() {
            return title;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setExpressType(String expressType) {
            this.expressType = expressType;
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

        public void setProductList(List<ProductListDTO> productList) {
            this.productList = productList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

     }
}
