package com.galnevik.zpzz.bean;

/**
 * One customized-service tab: its title and the page it shows.
 */
public class CustomizedServiceResponse {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
