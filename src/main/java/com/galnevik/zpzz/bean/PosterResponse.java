/*
 * Holds one poster record as a mutable bean: a name, a description, two image URL strings, a
 * status code, and creation and last-modify data (time strings and user IDs). All access is a
 * direct get or set of a field with no checks, so an unset URL is null and an unset ID or status
 * is 0.
 */
package com.galnevik.zpzz.bean;

public class PosterResponse {

    /**
     * URLs are plain Strings; nothing here validates or resolves them.
     */
    private String backgroundImgUrl;
    /**
     * Times are stored as text, so ordering or comparing them requires the caller to parse them
     * first.
     */
    private String createTime;
    private int createUserId;
    private String description;
    private int id;
    private String lastModifyTime;
    private int lastModifyUserId;
    private String name;
    private String photoImgUrl;
    /**
     * An int status with no range check or named constants. An unset status reads 0, which cannot
     * be told apart from an explicit 0.
     */
    private int status;

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public int getLastModifyUserId() {
        return lastModifyUserId;
    }

    public String getName() {
        return name;
    }

    public String getPhotoImgUrl() {
        return photoImgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setLastModifyUserId(int lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoImgUrl(String photoImgUrl) {
        this.photoImgUrl = photoImgUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
