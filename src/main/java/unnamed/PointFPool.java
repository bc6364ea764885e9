package unnamed;

import android.graphics.PointF;

/**
 * Reuses the points that the tree's line drawers take for each line.
 */
public class PointFPool {
    private static final SimplePool<PointF> pool = new SimplePool<>(16);

    public static PointF obtain(float x, float y) {
        PointF point = pool.acquire();
        if (point == null) {
            point = new PointF();
        }
        point.set(x, y);
        return point;
    }

    public static void free(PointF point) {
        pool.release(point);
    }
}
