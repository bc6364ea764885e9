/*
 * Pairs a SKU id with a count; both are ints that default to 0 and are stored without range
 * checks.
 */
package com.galnevik.zpzz.bean;

public class ShoppingBean {
    private int num;
    private int skuId;

    public int getNum() {
        return num;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
