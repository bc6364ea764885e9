package com.galnevik.zpzz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A row whose content slides aside to uncover actions; SlideLayoutGroup closes the open ones.
 */
public class SlideLayout extends FrameLayout {

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides the content back over the actions.
     */
    public void close() {
        scrollTo(0, 0);
    }
}
