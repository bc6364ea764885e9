/*
 * Carries one page of address entries: the same independently stored paging fields as the other
 * paged responses, and a list of nested RecordsDTO entries. Each entry holds a receiver, phone,
 * province, city and area IDs and names, a detailed address line, an ID and an ifDefault code.
 * Nothing links the counters to the list size or limits how many entries carry a given ifDefault
 * value; the class only stores what it is given. The outer class imports Serializable but does not
 * implement it, while the nested class does.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;
import java.util.List;

public class ReceivingSelectResponse {

    /**
     * The counters are plain ints. For example, total 7 with size 5 does not set pages to 2 here;
     * pages stays at 0 until setPages runs.
     */
    private int current;
    private boolean hitCount;
    private int pages;
    /**
     * Stored by reference and null until set. Because the outer class is not Serializable, Java
     * serialization of a whole response throws NotSerializableException; only individual entries
     * can be serialized.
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
     * Must be referred to as ReceivingSelectResponse.RecordsDTO outside this class, because other
     * responses here declare nested classes with the same simple name. With no serialVersionUID
     * declared, Java derives one from the class shape, so adding or removing fields changes it.
     */
    public static class RecordsDTO implements Serializable {

        /**
         * Each address level is stored as both an ID and a name with no link between them, so
         * setAreaId does not change areaName.
         */
        private int areaId;
        private String areaName;
        private int cityId;
        private String cityName;
        private String detailedAddress;
        private int id;
        /**
         * ifDefault is an int code, not a boolean, and several entries in one list may carry the
         * same value.
         */
        private int ifDefault;
        private String phone;
        private int provinceId;
        private String provinceName;
        private String receiver;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public int getId() {
            return id;
        }

        public int getIfDefault() {
            return ifDefault;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIfDefault(int ifDefault) {
            this.ifDefault = ifDefault;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

         }
}
