/*
 * Holds one page of RecordsDTO entries with paging counters: current page, size, page count, total
 * and two flags. Each RecordsDTO describes a single entry with its author's name and image,
 * content, creation time as text, media type, two links, height and width, rotation and two flags.
 * The class only stores values; any meaning of media type, rotation or flags is decided by calling
 * code.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBoardResponse {

    private int current;
    private boolean hitCount;
    private int pages;
    private int size;
    private int total;
    private boolean searchCount;
    /**
     * Null until set. RecordsDTO here is this class's nested type, which is distinct from the
     * same-named type in MessageListResponse.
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
     * Serializable, so entries can be serialized on their own; this holds because every field is a
     * primitive or a String.
     */
    public static class RecordsDTO implements Serializable {

        private String authorImgUrl;
        private String authorName;
        private int commentsId;
        private String content;
        /**
         * Kept as the raw text received; no parsing or time-zone handling happens here.
         */
        private String createTime;
        /**
         * height and width read 0 when unset, so any aspect ratio computed from them must guard
         * against division by zero.
         */
        private int height;
        private int mediaType;
        private String showUrl;
        private String url;
        private int width;
        /**
         * A primitive boolean, so it reads false when unset and can never be null, unlike the
         * Boolean fields in FamilyDetailsResponse.
         */
        private  boolean ifAdd;

        public boolean isIfAdd() {
            return ifAdd;
        }

        /**
         * ifSystem is an int rather than a boolean, so values other than 0 and 1 pass through
         * unchanged.
         */
        private int ifSystem;
        /**
         * Reads 0 when unset; the class applies no range check.
         */
        private  int rotate;

        public int getRotate() {
            return rotate;
        }

        public String getAuthorImgUrl() {
            return authorImgUrl;
        }


        public String getAuthorName() {
            return authorName;
        }

        public int getCommentsId() {
            return commentsId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getHeight() {
            return height;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getIfSystem() {
            return ifSystem;
        }

        public void setAuthorImgUrl(String authorImgUrl) {
            this.authorImgUrl = authorImgUrl;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setCommentsId(int commentsId) {
            this.commentsId = commentsId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setRotate(int rotate) {
            this.rotate = rotate;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setIfAdd(boolean ifAdd) {
            this.ifAdd = ifAdd;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setIfSystem(int ifSystem) {
            this.ifSystem = ifSystem;
        }
    }

}
