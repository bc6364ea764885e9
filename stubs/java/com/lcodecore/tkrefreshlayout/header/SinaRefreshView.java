package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for tkrefreshlayout's SinaRefreshView: the pull-down header, a spinner and a line of
 * text that tells whether to keep pulling, to let go, or that the refresh is running.
 */
public class SinaRefreshView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView text;

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setPadding(size / 2, 0, 0, 0);
        addView(text);
        setState(false, false);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /** Called by TwinklingRefreshLayout as the pull goes on. */
    public void setState(boolean refreshing, boolean pastThreshold) {
        progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        text.setText(refreshing ? "正在刷新..." : pastThreshold ? "释放刷新" : "下拉刷新");
    }
}
