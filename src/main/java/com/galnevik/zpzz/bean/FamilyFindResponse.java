package com.galnevik.zpzz.bean;

/**
 * The app user found by phone or ID card; id 0 means none.
 */
public class FamilyFindResponse {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
