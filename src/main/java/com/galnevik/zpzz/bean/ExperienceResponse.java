/*
 * Holds one page of experience records: paging counters, an isNullList flag and a list of entries
 * with age, creator id, image URL, id, text and position. All members are plain getters and
 * setters with no logic. The counters and the flag are stored as set and never derived from
 * records.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;
import java.util.List;

public class ExperienceResponse {
    private int current;
    private boolean hitCount;
    private int size;
    private int total;
    private int pages;
    /**
     * Exposed as the bean property nullList through isNullList() and setNullList(); its value is
     * set independently of whether records is null or empty.
     */
    private boolean isNullList;
    private boolean searchCount;
    private List<RecordsDTO> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored reference, which is null until setRecords is called.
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

    public boolean isNullList() {
        return isNullList;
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

    public void setNullList(boolean nullList) {
        isNullList = nullList;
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
     * Entries implement Serializable, so they can go where a Serializable is required, such as an
     * ObjectOutputStream; the enclosing page class does not implement it.
     */
    public static class RecordsDTO implements Serializable {
        private int age;
        /**
         * createUserId and id are separate ints that default to 0 when unset.
         */
        private int createUserId;
        private String imgUrl;
        private int id;
        private String experienceContent;
        /**
         * position is an int stored as given, and nothing here maps it to a label.
         */
        private int position;

        public int getAge() {
            return age;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getExperienceContent() {
            return experienceContent;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPosition() {
            return position;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setExperienceContent(String experienceContent) {
            this.experienceContent = experienceContent;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
