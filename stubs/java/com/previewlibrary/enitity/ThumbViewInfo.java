package com.previewlibrary.enitity;

import android.graphics.Rect;

/**
 * Stand-in for GPreview's ThumbViewInfo: one image to preview, its URL or path. The preview opens
 * without a zoom from the thumbnail, so the thumbnail's bounds are taken and not kept.
 */
public class ThumbViewInfo {
    private final String url;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
    }
}
