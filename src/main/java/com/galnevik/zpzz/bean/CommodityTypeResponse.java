/*
 * Product types as a list of id and name pairs, one pair per tab.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

/**
 * The product types, one tab each.
 */
public class CommodityTypeResponse {

    /**
     * Null until set; the list's order is the order of the tabs.
     */
    private List<TypeListDTO> typeList;

    public List<TypeListDTO> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListDTO> typeList) {
        this.typeList = typeList;
    }

    public static class TypeListDTO {
        /**
         * The id of one type and, in productName, the title its tab shows.
         */
        private int productId;
        private String productName;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
