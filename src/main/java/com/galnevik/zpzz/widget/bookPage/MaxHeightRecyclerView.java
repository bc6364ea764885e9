/*
 * Caps a RecyclerView's height at the android:maxHeight value read from its XML attributes. Before
 * normal measuring, it replaces the parent's height spec with an AT_MOST spec of that size, so the
 * list wraps its items up to the cap.
 */
package com.galnevik.zpzz.widget.bookPage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its items up to android:maxHeight (no limit when unset).
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * The value is in pixels, and 0 means no cap. It is also 0 when the view is built from code
     * with only a Context, because that constructor reads no attributes.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's own height limit is dropped here. For example, with maxHeight 300 px
            // under a 200 px EXACTLY spec, the list may still measure up to 300 px.
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
