/*
 * A ScrollView that does not pass focus to its children when it is asked to give focus to
 * descendants.
 */
package com.galnevik.zpzz.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 不会抢夺焦点的ScrollView
 */

public class NonFocusingScrollView extends ScrollView {

    public NonFocusingScrollView(final Context context) {
        super(context);
    }

    public NonFocusingScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NonFocusingScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning true reports that focus was handled without giving it to any child, so the scroll
     * view does not jump to a focusable child.
     */
    @Override
    protected boolean onRequestFocusInDescendants(final int direction,
                                                  final Rect previouslyFocusedRect) {
        return true;
    }
}
