/*
 * Holds one order with a single product and SKU as a flat mutable bean: order ID and code,
 * creator, creation time, price, a status code with a separate status name, and product and SKU
 * IDs and names. Each getter returns what its setter stored, with no conversion or validation;
 * unset fields read 0, 0.0 or null.
 */
package com.galnevik.zpzz.bean;

public class OrderResponse {

    private String createTime;
    private int createUserId;
    private String orderCode;
    private int orderId;
    /**
     * Unlike the BigDecimal prices elsewhere in this package, this price is a double, so it
     * follows binary floating-point rounding. For example, a value computed as 0.1 + 0.2 and then
     * set reads back as 0.30000000000000004.
     */
    private double orderPrice;
    /**
     * orderStatus and orderStatusName are stored separately. Setting the code does not update the
     * name, so a caller that changes one must also set the other to keep them matching.
     */
    private int orderStatus;
    private String orderStatusName;
    private int productId;
    private String productName;
    private int productSkuId;
    private String productSkuName;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductSkuId() {
        return productSkuId;
    }

    public String getProductSkuName() {
        return productSkuName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSkuId(int productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductSkuName(String productSkuName) {
        this.productSkuName = productSkuName;
    }
}
