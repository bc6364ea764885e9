/*
 * Holds two strings, a context text and an edit time, through plain getters and setters with no
 * checks.
 */
package com.galnevik.zpzz.bean;

public class AutobiographyResponse {
    private String context;
    private String editTime;

    public String getContext() {
        return context;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }
}
