/*
 * A ViewPager whose swipe paging can be switched off at runtime. While noScroll is true, both
 * touch hooks report the event as unhandled, so the pager neither intercepts nor scrolls on drags.
 */
package com.galnevik.zpzz.ui.main.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    // when true, swiping between pages is disabled
    private boolean noScroll = false;
    public NoScrollViewPager(Context context) {
        super(context);
    }
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
    /**
     * Returning false leaves the gesture to other views; with the flag clear, normal swipe
     * handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(noScroll){
            return false;
        }else{
            return super.onInterceptTouchEvent(ev);
        }
    }
    /**
     * Programmatic page changes only delegate, so setCurrentItem still switches pages while
     * swiping is off.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
