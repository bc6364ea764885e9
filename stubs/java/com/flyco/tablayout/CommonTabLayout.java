package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (not on Maven Central): a row of tabs, each an
 * icon over a title; the selected tab shows its selected icon and colour, and a tap is reported
 * to the OnTabSelectListener.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * These colours are fixed here, and the constructor ignores attrs, while the library takes
     * them from layout attributes or setters.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#055287"), NORMAL_COLOR = Color.parseColor("#999999");
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // The library throws IllegalStateException for a null or empty list, but here an empty
        // list just leaves the row empty.
        tabs = tabEntities;
        removeAllViews();
        int icon = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()), new LayoutParams(icon, icon));
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(current, Math.max(0, tabs.size() - 1)));
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            boolean selected = i == position;
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
