package com.previewlibrary.enitity;

import android.graphics.Rect;

/**
 * Stand-in for GPreview's ThumbViewInfo: one image to preview, its URL or path and the on-screen
 * bounds of its thumbnail.
 */
public class ThumbViewInfo {
    private final String url;
    private Rect bounds;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
