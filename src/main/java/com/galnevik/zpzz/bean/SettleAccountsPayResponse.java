/*
 * Holds one order record as flat fields: the order id and code, its price, its status as both a
 * numeric code and a display name, the product and SKU it refers to, and the creating user and
 * creation time. Every member is a plain getter or setter with no validation or derived state, so
 * whatever a caller or deserializer stores is returned unchanged.
 */
package com.galnevik.zpzz.bean;

public class SettleAccountsPayResponse {

    /**
     * createTime
     * createUserId
     * orderCode
     * orderId
     * orderPrice
     * orderStatus
     * orderStatusName
     * productId
     * productName
     * productSkuId
     * productSkuName
     */

    private String createTime;
    /**
     * createUserId and the other int ids default to 0 when never set, so an absent id can't be
     * told apart from a stored 0.
     */
    private int createUserId;
    private String orderCode;
    private int orderId;
    /**
     * Held as a primitive double, so an unset price reads 0.0 and amounts carry binary
     * floating-point rounding; SettleAccountsResponse holds its order price as BigDecimal instead.
     */
    private double orderPrice;
    /**
     * orderStatus and orderStatusName are set independently, and nothing here keeps the name in
     * step with the code, so calling one setter without the other can leave them disagreeing.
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
