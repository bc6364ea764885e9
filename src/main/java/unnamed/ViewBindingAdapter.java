package unnamed;

import android.view.View;

/**
 * Clicks on any view run a BindingCommand.
 */
public class ViewBindingAdapter {

    /** With isThrottleFirst, taps within a second of the last one that ran are dropped. */
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) return;
        long[] last = {0};
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (isThrottleFirst && now - last[0] < 1000) return;
            last[0] = now;
            clickCommand.execute();
        });
    }
}
