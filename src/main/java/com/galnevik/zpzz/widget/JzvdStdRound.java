/*
 * Clips a JzvdStd player view to rounded corners. Each constructor calls round(), which installs
 * an outline with an 8 dp radius and turns on clipping to that outline, so the video and its
 * controls are cut at the corners.
 */
package com.galnevik.zpzz.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd player whose picture and controls are clipped to rounded corners.
 */
public class JzvdStdRound extends JzvdStd {

    public JzvdStdRound(Context context) {
        super(context);
        round();
    }

    public JzvdStdRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        round();
    }

    private void round() {
        // The 8 dp radius is converted to pixels, so at density 3.0 the radius is 24 px.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read when the outline is requested, not when round() runs,
                // so a zero size at construction does not fix the shape.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
