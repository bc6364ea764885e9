/*
 * Callback contract for drag, scale and fling events, each reported as float values.
 */
package unnamed;

public interface GestureListener {
    public void onDrag(float dx, float dy);

    public void onScale(float scaleX, float x, float y);

    public void onFling(float downX, float downY, float endX, float endY);
}
