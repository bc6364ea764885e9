/*
 * Groups four ints (cart detail ID, family ID, num and SKU ID) as a Serializable mutable bean;
 * every accessor reads or writes its field directly with no checks.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;

public class SettleAccountsBody implements Serializable {

    private int cartDetailId;
    private int familyId;
    /**
     * num has no range check. Unset fields stay 0, which cannot be told apart from an explicit 0.
     */
    private int num;
    private int skuId;

    public int getCartDetailId() {
        return cartDetailId;
    }

    public int getFamilyId() {
        return familyId;
    }

    public int getNum() {
        return num;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setCartDetailId(int cartDetailId) {
        this.cartDetailId = cartDetailId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

}
