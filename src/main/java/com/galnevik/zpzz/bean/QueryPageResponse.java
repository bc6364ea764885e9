/*
 * Carries one page of entries, each holding an age, gender, name, mobile, image string, relation
 * type, a family ID, a relation user ID and a free-text childsInfo string. The outer class has the
 * same paging fields as OrderCenterResponse, stored independently, with a list of nested
 * RecordsDTO entries. Unlike the other paged responses here, neither the outer class nor the
 * nested class implements Serializable.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

public class QueryPageResponse {

    /**
     * current, pages, size and total are not linked. Setting total to 30 and size to 10 does not
     * set pages to 3, so whoever fills the object must set all of them.
     */
    private int current;
    private boolean hitCount;
    private int pages;
    /**
     * The caller's list is stored as is, not copied, and is null until setRecords is called.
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
     * Other responses in this package also declare a nested class named RecordsDTO, so references
     * from outside must be qualified as QueryPageResponse.RecordsDTO.
     */
    public static class RecordsDTO {

        private int age;
        /**
         * childsInfo is a single String with no structure imposed here; any parsing of it is up to
         * the caller.
         */
        private String childsInfo;
        private int familyId;
        private int familyRelationUserId;
        /**
         * gender and relationType are int codes with no constants or checks in this class; an
         * unset one reads 0.
         */
        private int gender;
        private String imgUrl;
        private String mobile;
        private String name;
        private int relationType;

        public int getAge() {
            return age;
        }

        public String getChildsInfo() {
            return childsInfo;
        }

        public int getFamilyId() {
            return familyId;
        }

        public int getFamilyRelationUserId() {
            return familyRelationUserId;
        }

        public int getGender() {
            return gender;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getRelationType() {
            return relationType;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setChildsInfo(String childsInfo) {
            this.childsInfo = childsInfo;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setFamilyRelationUserId(int familyRelationUserId) {
            this.familyRelationUserId = familyRelationUserId;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

    }
}
