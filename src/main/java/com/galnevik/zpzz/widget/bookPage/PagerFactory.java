package com.galnevik.zpzz.widget.bookPage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Paints one page of the book: the page colour, then the page picture scaled to the whole canvas.
 */
public class PagerFactory {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int pageColor = Color.rgb(0xF5, 0xEE, 0xDC);

    public PagerFactory(Context context) {
    }

    public void onDraw(Canvas canvas, Bitmap page) {
        canvas.drawColor(pageColor);
        if (page != null && !page.isRecycled()) {
            canvas.drawBitmap(page, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
        }
    }
}
