/*
 * Holds one page of message RecordsDTO entries along with the paging counters current, size,
 * pages, total and two flags. Each record carries a message id, a title, a body, the last
 * modification time as text, and three ints for type, status and operation status.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

public class MessageListResponse {

    private int current;
    private boolean hitCount;
    private int pages;
    private int size;
    private int total;
    private boolean searchCount;
    /**
     * Null until setRecords is called and kept by reference, so edits to the passed list show
     * through.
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

    /**
     * Shares its simple name with MessageBoardResponse.RecordsDTO but is a separate type with
     * different fields and without Serializable. Code using both must qualify the name with the
     * outer class.
     */
    public static class RecordsDTO {

        private String body;
        /**
         * Stored as text, so ordering messages by it is a string comparison unless the caller
         * parses it.
         */
        private String lastModifyTime;
        /**
         * The int fields messageId, operationStatus, status and type read 0 when unset.
         */
        private int messageId;
        private int operationStatus;
        private int status;
        private String title;
        private int type;

        public String getBody() {
            return body;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public int getMessageId() {
            return messageId;
        }

        public int getOperationStatus() {
            return operationStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public void setOperationStatus(int operationStatus) {
            this.operationStatus = operationStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
