/*
 * Static helpers that ask a ListView whether it can scroll in a direction and scroll it by a pixel
 * amount. On API 19 and later they defer to the platform methods. Before that, they work from the
 * positions and edges of the visible children.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * ListView scrolling helpers that fall back to manual handling on older platforms.
 */
public final class ListViewCompat {
    private ListViewCompat() {
    }

    /**
     * Checks whether the list can scroll in the given direction (positive means down).
     */
    public static boolean canScrollList(android.widget.ListView list, int direction) {
        if (Build.VERSION.SDK_INT >= 19) {
            return list.canScrollList(direction);
        }
        // This is the fallback for older platforms. With no children laid out, the list cannot
        // scroll either way.
        final int childCount = list.getChildCount();
        if (childCount == 0) {
            return false;
        }

        final int firstPosition = list.getFirstVisiblePosition();
        if (direction > 0) {
            final int lastBottom = list.getChildAt(childCount - 1).getBottom();
            // This is the position one past the last visible child. For example, a first position
            // of 10 with 5 children gives 15, so a list of 20 items can still scroll down.
            final int lastPosition = firstPosition + childCount;
            return lastPosition < list.getCount()
                    || lastBottom > list.getHeight() - list.getListPaddingBottom();
        } else {
            final int firstTop = list.getChildAt(0).getTop();
            // Scrolling up is possible when earlier items are off screen or the first child starts
            // above the top padding.
            return firstPosition > 0 || firstTop < list.getListPaddingTop();
        }
    }

    public static void scrollListBy(android.widget.ListView list, int y) {
        if (Build.VERSION.SDK_INT >= 19) {
            list.scrollListBy(y);
        } else {
            final int firstPosition = list.getFirstVisiblePosition();
            if (firstPosition == AdapterView.INVALID_POSITION) {
                return;
            }

            final View firstView = list.getChildAt(0);
            if (firstView == null) {
                return;
            }

            // Moves the first visible item up by y pixels by reselecting it at a new offset. For
            // example, a top of 0 with y of 30 places it at -30.
            final int newTop = firstView.getTop() - y;
            list.setSelectionFromTop(firstPosition, newTop);
        }
    }
}
