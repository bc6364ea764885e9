package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;

import unnamed.ItemSelectedListener;
import unnamed.PickerViewItem;
import unnamed.WheelFlingListener;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, not on Maven Central): a vertical
 * wheel of text items. It scrolls with the finger, flings through the project's
 * WheelFlingListener, and settles with one item in the middle band between the two divider lines,
 * which is the current item.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector detector;
    private WheelAdapter adapter;
    private ItemSelectedListener listener;
    private float textSize;
    /**
     * The default spacing is 2 here, where the library's WheelView starts at 1.6.
     */
    private float lineSpacingMultiplier = 2f;
    private int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    private String label;
    /**
     * Starts false here, so the label follows every item; the library's WheelView starts with it
     * true.
     */
    private boolean centerLabel;
    /** Scroll position in px: item i sits in the middle when pos is i * itemHeight(). */
    private float pos;
    private float lastY;
    private int selected;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new WheelFlingListener(this));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Moves to the item without telling the listener. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        selected = clamp(index);
        pos = selected * itemHeight();
        invalidate();
    }

    /** The item nearest the middle. */
    public int getCurrentItem() {
        return clamp(Math.round(pos / itemHeight()));
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float sp) {
        if (sp > 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Any positive multiplier is kept here, while the library clamps it to between 1 and 4.
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    /** Text put after every item, such as a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label shows after the middle item only. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    /** Flings the wheel with the given vertical velocity in px per second. */
    public void scrollBy(float velocityY) {
        scroller.fling(0, Math.round(pos), 0, Math.round(-velocityY), 0, 0, 0, Math.round(maxPos()));
        postInvalidateOnAnimation();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private float maxPos() {
        return Math.max(0, getItemsCount() - 1) * itemHeight();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, getItemsCount() - 1));
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        String text = item instanceof PickerViewItem ? ((PickerViewItem) item).getPickerViewText() : String.valueOf(item);
        return label == null || (centerLabel && index != getCurrentItem()) ? text : text + label;
    }

    /** Snaps to the nearest item, then reports it if it changed. */
    private void settle() {
        int target = getCurrentItem();
        pos = target * itemHeight();
        invalidate();
        if (target != selected) {
            selected = target;
            if (listener != null) listener.onItemSelected(target);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            pos = scroller.getCurrY();
            if (scroller.isFinished()) settle();
            else postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                pos = Math.max(0, Math.min(maxPos(), pos + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scroller.isFinished()) settle();
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float width = 0;
        for (int i = 0; i < getItemsCount(); i++) width = Math.max(width, paint.measureText(text(i)));
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.round(itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f;
        paint.setTextSize(textSize);
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int first = Math.max(0, (int) ((pos - cy) / h) - 1);
        for (int i = first; i < getItemsCount(); i++) {
            float y = cy + i * h - pos;
            if (y > getHeight() + h) break;
            paint.setColor(Math.abs(y - cy) < h / 2 ? textColorCenter : textColorOut);
            canvas.drawText(text(i), cx, y + baseline, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
    }
}
