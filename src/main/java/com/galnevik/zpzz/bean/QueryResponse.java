/*
 * Holds one family summary: name, description, two image URL strings, creation time, an ID and a
 * total count, plus an isOpen flag. Unlike the other fields, the flag is public, so code can read
 * or write it directly as well as through isOpen() and setOpen().
 */
package com.galnevik.zpzz.bean;

public class QueryResponse {

    private String createTime;
    private String familyDesc;
    private String familyHeadUrl;
    private String familyImgUrl;
    private String familyName;
    private int id;
    private int total;

    public String getCreateTime() {
        return createTime;
    }

    public String getFamilyDesc() {
        return familyDesc;
    }

    public String getFamilyHeadUrl() {
        return familyHeadUrl;
    }

    public String getFamilyImgUrl() {
        return familyImgUrl;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getId() {
        return id;
    }

    public int getTotal() {
        return total;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyDesc(String familyDesc) {
        this.familyDesc = familyDesc;
    }

    public void setFamilyHeadUrl(String familyHeadUrl) {
        this.familyHeadUrl = familyHeadUrl;
    }

    public void setFamilyImgUrl(String familyImgUrl) {
        this.familyImgUrl = familyImgUrl;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Because the field is public, direct assignments bypass setOpen. The explicit false matches
     * Java's default. The field and the isOpen() method can share a name because Java keeps fields
     * and methods in separate namespaces.
     */
    public boolean isOpen = false;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

}
