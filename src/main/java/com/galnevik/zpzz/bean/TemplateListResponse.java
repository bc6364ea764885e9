package com.galnevik.zpzz.bean;

/**
 * A family-book template: its id and the cover image.
 */
public class TemplateListResponse {

    private int id;
    private String templateUrl;

    public int getId() {
        return id;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }
}
