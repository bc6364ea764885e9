/*
 * Carries a title, a slogan, a media link with its image link, and a list of ExampleViewListDTO
 * entries. Each entry has an id, an item link and a person's name and image link. Every field is
 * plain data set through setters, with no default other than Java's null or 0.
 */
package com.galnevik.zpzz.bean;

import java.util.List;

public class HomeResponse {

    /**
     * Null until set, so code iterating it needs a null check; the list is kept by reference.
     */
    private List<ExampleViewListDTO> exampleViewList;
    private String mediaImgUrl;
    private String mediaUrl;
    private String slogan;
    private String title;

    public List<ExampleViewListDTO> getExampleViewList() {
        return exampleViewList;
    }

    public String getMediaImgUrl() {
        return mediaImgUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getTitle() {
        return title;
    }

    public void setExampleViewList(List<ExampleViewListDTO> exampleViewList) {
        this.exampleViewList = exampleViewList;
    }

    public void setMediaImgUrl(String mediaImgUrl) {
        this.mediaImgUrl = mediaImgUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * exampleId is a primitive int and reads 0 when never set, while the three String fields read
     * null.
     */
    public static class ExampleViewListDTO {
        private int exampleId;
        private String exampleItemUrl;
        private String personImgUrl;
        private String personName;

        public int getExampleId() {
            return exampleId;
        }

        public String getExampleItemUrl() {
            return exampleItemUrl;
        }

        public String getPersonImgUrl() {
            return personImgUrl;
        }

        public String getPersonName() {
            return personName;
        }

        public void setExampleId(int exampleId) {
            this.exampleId = exampleId;
        }

        public void setExampleItemUrl(String exampleItemUrl) {
            this.exampleItemUrl = exampleItemUrl;
        }

        public void setPersonImgUrl(String personImgUrl) {
            this.personImgUrl = personImgUrl;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }
    }
}
