/*
 * A nested scrolling parent contract that redeclares the parent callbacks of NestedScrollParent
 * and adds one scroll callback carrying a consumed array. Each overload with a trailing type
 * argument is the typed form of the one without it.
 */
package unnamed;

import android.view.View;

/**
 * Extends {@link NestedScrollParent} with a nested scroll callback that also reports the consumed distances.
 */
public interface NestedScrollingParentExt extends NestedScrollParent {

    @Override
    int getNestedScrollAxes();

    @Override
    boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

    @Override
    boolean onNestedPreFling(View target, float velocityX, float velocityY);

    /**
     * By the nested scrolling convention, the parent writes into consumed the x and y distances it
     * used before the child scrolls, so the child scrolls only what is left.
     */
    @Override
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

    @Override
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    @Override
    void onNestedScroll(View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed);

    @Override
    void onNestedScroll(View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * Same as the six-argument variant, with an array to report the consumed distances.
     */
    void onNestedScroll(View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

    @Override
    void onNestedScrollAccepted(View child, View target, int axes);

    @Override
    void onNestedScrollAccepted(View child, View target, int axes, int type);

    /**
     * Returning true accepts the nested scroll; onNestedScrollAccepted then follows, and later
     * onStopNestedScroll for the same target.
     */
    @Override
    boolean onStartNestedScroll(View child, View target, int axes);

    @Override
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    @Override
    void onStopNestedScroll(View target);

    @Override
    void onStopNestedScroll(View target, int type);

}
