/*
 * Carries a bill summary made of an apply date string, a BigDecimal total and a nested page object
 * whose records list the individual entries. The outer class, the page and the record types are
 * plain holders linked only by containment, so a reader goes from BillResponse to getWithdrawPage
 * to getRecords. No method validates or computes anything, and unset fields keep Java defaults
 * (null, 0 or false).
 */
package com.galnevik.zpzz.bean;

import java.math.BigDecimal;
import java.util.List;

public class BillResponse {

    private String applyDate;
    /**
     * BigDecimal keeps the amount exact; compare totals with compareTo rather than equals, because
     * equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal totalAmount;
    private WithdrawPageDTO withdrawPage;

    public String getApplyDate() {
        return applyDate;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public WithdrawPageDTO getWithdrawPage() {
        return withdrawPage;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWithdrawPage(WithdrawPageDTO withdrawPage) {
        this.withdrawPage = withdrawPage;
    }

    /**
     * Page wrapper whose current, pages, size and total are stored exactly as given and are never
     * checked against each other or against records.size().
     */
    public static class WithdrawPageDTO {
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
         * Returns the stored list itself, which is null until setRecords is called, so callers
         * must check before iterating.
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
         * One entry in the page; amount is an exact BigDecimal, and status and statusName are set
         * independently, so nothing here keeps the number and the name in agreement.
         */
        public static class RecordsDTO {
            private BigDecimal amount;
            private String applyInfo;
            private String arriveInfo;
            private int status;
            private String statusName;

            public BigDecimal getAmount() {
                return amount;
            }

            public String getApplyInfo() {
                return applyInfo;
            }

            public String getArriveInfo() {
                return arriveInfo;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setAmount(BigDecimal amount) {
                this.amount = amount;
            }

            public void setApplyInfo(String applyInfo) {
                this.applyInfo = applyInfo;
            }

            public void setArriveInfo(String arriveInfo) {
                this.arriveInfo = arriveInfo;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }
    }
}
