/*
 * Holds one page of FamilyNameDTO records together with paging counters: current page, page size,
 * page count, total and two boolean flags. Each FamilyNameDTO carries an image link, a description
 * and a surname.
 */
package com.galnevik.zpzz.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyNameResponse {

    private int current;
    private boolean hitCount;
    private int pages;
    private int size;
    private int total;
    private boolean searchCount;
    /**
     * Null until setRecords is called; the list is stored by reference, not copied.
     */
    private List<FamilyNameDTO> records;


    /**
     * Implements Serializable and has only String fields, so single entries can be serialized even
     * though the enclosing page object does not implement it.
     */
    public static class FamilyNameDTO implements Serializable {
        private String imgUrl;
        private String nameDesc;
        private String surname;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNameDesc() {
            return nameDesc;
        }

        public String getSurname() {
            return surname;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setNameDesc(String nameDesc) {
            this.nameDesc = nameDesc;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }
    }


    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<FamilyNameDTO> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The two boolean flags use is-prefixed getters, so their bean property names are hitCount and
     * searchCount.
     */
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

    public void setRecords(List<FamilyNameDTO> records) {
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
}
