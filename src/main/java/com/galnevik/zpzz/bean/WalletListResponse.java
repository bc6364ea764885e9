/*
 * Wraps one page of wallet records: the paging counters current, pages, size and total, two
 * boolean flags, and a records list of RecordsDTO entries. Each entry holds an award amount, a
 * creation time, a mobile number and a user name. No paging value is computed here or checked
 * against the list.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

public class WalletListResponse {

    /**
     * current : 1
     * hitCount : false
     * pages : 1
     * records : [{"award", "createTime", "mobile", "userName"}]
     * searchCount : true
     * size : 6
     * total : 1
     */

    private int current;
    /**
     * hitCount and searchCount use is-prefixed getters, so JavaBeans-style mapping exposes them as
     * the properties hitCount and searchCount.
     */
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Returned by reference rather than copied, and null until setRecords is called.
     */
    private List<RecordsDTO> records;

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

    public static class RecordsDTO {
        /**
         * award : 20.0
         * createTime
         * mobile
         * userName : masked mobile number
         */

        private double award;
        private String createTime;
        private String mobile;
        /**
         * The field comment describes userName as a masked mobile number in the sample. It is
         * stored as given with no masking done here, and mobile is held in a separate field.
         */
        private String userName;

        public double getAward() {
            return award;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setAward(double award) {
            this.award = award;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
