package com.galnevik.zpzz.widget.bookPage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * Turns a page of a two-page book with the finger. The page is grabbed at its left or right edge
 * (calcCornerXY) and folded along the vertical line half way between the edge and the finger: the
 * current page stays left of the finger, its folded back lies between finger and fold, and the
 * next page shows beyond the fold. On release the turn completes when it was dragged far enough
 * (canDragOver), otherwise the page falls back.
 */
public class Pager extends View {
    private final int width;
    private final int height;
    private final Scroller scroller;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint backPaint = new Paint();
    private Bitmap curPage;
    private Bitmap nextPage;
    private float cornerX;
    private float touchX;

    public Pager(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        scroller = new Scroller(context);
        cornerX = width;
        touchX = width;
        backPaint.setColor(Color.rgb(0xE6, 0xDF, 0xCC));
    }

    public void setBitmaps(Bitmap curPage, Bitmap nextPage) {
        this.curPage = curPage;
        this.nextPage = nextPage;
    }

    /** Picks the page edge nearest to the press: the right edge turns forward, the left back. */
    public void calcCornerXY(float x, float y) {
        cornerX = x <= width / 2f ? 0 : width;
    }

    /** True when the left edge was grabbed, so the drag goes to the right (back a page). */
    public boolean DragToRight() {
        return cornerX == 0;
    }

    /** True when the finger went more than a quarter of the width away from the grabbed edge. */
    public boolean canDragOver() {
        return Math.abs(touchX - cornerX) > width / 4f;
    }

    public void abortAnimation() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    public boolean doTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Forward turns end off the left side; backward turns and refused turns end at the
                // grabbed edge or beyond the right side.
                float target;
                if (cornerX > 0) {
                    target = canDragOver() ? -width : width;
                } else {
                    target = canDragOver() ? width : 0;
                }
                scroller.startScroll((int) touchX, 0, (int) (target - touchX), 0, 400);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            touchX = scroller.getCurrX();
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (curPage == null) {
            return;
        }
        float fold = cornerX > 0 ? (touchX + width) / 2f : touchX;
        if (nextPage != null) {
            canvas.save();
            canvas.clipRect(Math.max(fold, 0), 0, width, height);
            canvas.drawBitmap(nextPage, 0, 0, paint);
            canvas.restore();
        }
        float edge = Math.min(touchX, fold);
        if (edge > 0) {
            canvas.save();
            canvas.clipRect(0, 0, edge, height);
            canvas.drawBitmap(curPage, 0, 0, paint);
            canvas.restore();
        }
        if (cornerX > 0 && fold > touchX) {
            // The folded back of the page, shaded towards the fold.
            backPaint.setShader(new LinearGradient(touchX, 0, fold, 0,
                    Color.rgb(0xF5, 0xEE, 0xDC), Color.rgb(0xC8, 0xC0, 0xAA), Shader.TileMode.CLAMP));
            canvas.drawRect(Math.max(touchX, 0), 0, fold, height, backPaint);
        }
    }
}
