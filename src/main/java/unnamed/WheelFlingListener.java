/*
 * Gesture listener that turns a fling into a WheelView scroll using the vertical velocity.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    @NonNull
    private final WheelView wheelView;

    public WheelFlingListener(@NonNull WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal velocity is ignored, and returning true consumes the fling.
        this.wheelView.scrollBy(velocityY);
        return true;
    }
}
