package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for tkrefreshlayout's BallPulseView: the load-more footer, three dots that pulse in
 * turn while it is shown.
 */
public class BallPulseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 4 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot swells and shrinks over 750 ms, a third of a cycle after the one before.
            double phase = ((time + i * 250) % 750) / 750.0;
            float scale = 0.5f + 0.5f * (float) Math.abs(Math.cos(phase * Math.PI));
            canvas.drawCircle(cx + (i - 1) * radius * 4, cy, radius * scale, paint);
        }
        postInvalidateOnAnimation();
    }
}
