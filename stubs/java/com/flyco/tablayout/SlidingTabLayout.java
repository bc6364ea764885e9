package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not on Maven Central): a scrollable row of
 * titles over a ViewPager, with a bar under the selected one. setViewPager gives the pager an
 * adapter over the fragments; tapping a title turns the pager and tells the OnTabSelectListener,
 * and turning the pager moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * These colours are fixed here, and the constructor ignores attrs, while the library takes
     * text and indicator colours from layout attributes or setters.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#055287"), NORMAL_COLOR = Color.parseColor("#666666");
    private final LinearLayout container;
    private final Paint indicator = new Paint();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicator.setColor(SELECTED_COLOR);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        // The library throws IllegalStateException for a null pager or for null or empty titles,
        // and it removes its old page listener before adding it again. This stub checks none of
        // these and adds one more listener on each call.
        viewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        container.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        select(vp.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        // Jumps without animation, while the library's setCurrentTab(int) calls
        // ViewPager.setCurrentItem(position), which scrolls smoothly.
        if (viewPager != null) viewPager.setCurrentItem(position, false);
        select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View tab = container.getChildAt(position);
        if (tab != null) post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = container.getChildAt(current);
        if (tab == null) return;
        float density = getResources().getDisplayMetrics().density;
        float half = 10 * density;
        float centre = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(centre - half, getHeight() - 3 * density, centre + half, getHeight(), indicator);
    }
}
