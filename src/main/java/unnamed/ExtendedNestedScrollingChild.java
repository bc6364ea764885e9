/*
 * Declares a nested-scrolling child contract. The standard NestedScrollingChild methods are
 * redeclared unchanged. Overloads taking a ViewCompat.NestedScrollType are added, so a
 * touch-driven sequence and a non-touch sequence can each be started, queried, dispatched and
 * stopped on its own.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewCompat.NestedScrollType;
import androidx.core.view.NestedScrollingChild;

public interface ExtendedNestedScrollingChild extends NestedScrollingChild {
    /////////////////////////////////////////////////////////////////////////
    // 默认，触摸传递
    /////////////////////////////////////////////////////////////////////////
    @Override
    boolean isNestedScrollingEnabled();
    @Override
    void setNestedScrollingEnabled(boolean enabled);
    @Override
    boolean startNestedScroll(@ViewCompat.ScrollAxis int axes);
    @Override
    void stopNestedScroll();
    @Override
    boolean hasNestedScrollingParent();
    @Override
    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow);
    @Override
    boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow);
    @Override
    boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed);
    @Override
    boolean dispatchNestedPreFling(float velocityX, float velocityY);

    /////////////////////////////////////////////////////////////////////////
    // 触摸传递的扩展
    /////////////////////////////////////////////////////////////////////////
    boolean startNestedScroll(@ViewCompat.ScrollAxis int axes, @NestedScrollType int type);
    /**
     * Ends only the sequence of the given type, so a touch sequence and a non-touch sequence each
     * need their own stop.
     */
    void stopNestedScroll(@NestedScrollType int type);
    boolean hasNestedScrollingParent(@NestedScrollType int type);
    /**
     * Same arguments as the five-argument form, plus the type of the sequence the dispatch belongs
     * to.
     */
    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, @NestedScrollType int type);
    boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, @NestedScrollType int type);
}
