/*
 * Holds a list of shopping-trolley detail items behind a getter and setter. Java serialization of
 * an instance succeeds only if the list and its elements are serializable too.
 */
package com.galnevik.zpzz.bean.entity;

import com.galnevik.zpzz.bean.ShoppingTrolleyResponse;

import java.io.Serializable;
import java.util.List;

public class SkuListBean implements Serializable {
    private List<ShoppingTrolleyResponse.DetailListDTO> commodityList;

    public List<ShoppingTrolleyResponse.DetailListDTO> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<ShoppingTrolleyResponse.DetailListDTO> commodityList) {
        this.commodityList = commodityList;
    }
}
