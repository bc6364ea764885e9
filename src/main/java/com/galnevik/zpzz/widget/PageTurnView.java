package com.galnevik.zpzz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * The experience book's page (ExperienceFragment's fireView). It shows the current page bitmap;
 * while a finger drags from one half of the page it uncovers the other bitmap up to the finger:
 * from the right half the next page, from the left half the previous one. On release the turn is
 * finished when the page was dragged over a fifth of its width, else the page falls back.
 */
public class PageTurnView extends View {
    private final Scroller scroller;
    private final Paint foldPaint = new Paint();
    private int viewWidth;
    private int viewHeight;
    private float cornerX;
    private float touchX;
    private Bitmap currentBitmap;
    private Bitmap nextBitmap;

    public PageTurnView(Context context) {
        this(context, null);
    }

    public PageTurnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        foldPaint.setColor(0x66000000);
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Picks the side the turn starts from, the one nearest to x; the turn is a vertical line.
     */
    public void setCornerPoint(float x, float y) {
        cornerX = x <= viewWidth / 2f ? 0 : viewWidth;
    }

    /**
     * True when the turn goes forward, to the next page.
     */
    public boolean isForeward() {
        return cornerX > 0;
    }

    public void setTouchPoint(float x, float y) {
        touchX = x;
    }

    /**
     * Keeps the finger's point inside the page.
     */
    public void adjustTouchPoint() {
        touchX = Math.max(0, Math.min(viewWidth, touchX));
    }

    /**
     * The page shown and the page a turn uncovers.
     */
    public void setBitmaps(Bitmap current, Bitmap next) {
        currentBitmap = current;
        nextBitmap = next;
        invalidate();
    }

    public void setCurrpagBitmaps(Bitmap current) {
        currentBitmap = current;
        invalidate();
    }

    public void setNextBitmaps(Bitmap next) {
        nextBitmap = next;
        invalidate();
    }

    /**
     * Ends a running turn at once, where it would have ended.
     */
    public void abortAnimation() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            touchX = scroller.getCurrX();
        }
    }

    /**
     * Follows the finger; on release animates the turn to its end or back. Returns false only for
     * a release that undoes the turn.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean turned = Math.abs(cornerX - touchX) > viewWidth / 5f;
            float endX = turned ? viewWidth - cornerX : cornerX;
            scroller.startScroll((int) touchX, 0, (int) (endX - touchX), 0, 400);
            invalidate();
            return turned;
        }
        invalidate();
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
        if (currentBitmap == null) {
            return;
        }
        boolean forward = isForeward();
        canvas.save();
        canvas.clipRect(forward ? 0 : touchX, 0, forward ? touchX : viewWidth, viewHeight);
        canvas.drawBitmap(currentBitmap, 0, 0, null);
        canvas.restore();
        if (nextBitmap != null) {
            canvas.save();
            canvas.clipRect(forward ? touchX : 0, 0, forward ? viewWidth : touchX, viewHeight);
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.restore();
        }
        if (touchX > 0 && touchX < viewWidth) {
            canvas.drawRect(touchX - 2, 0, touchX + 2, viewHeight, foldPaint);
        }
    }
}
