/*
 * Extends the nested-scrolling parent contract with overloads that take an extra int type,
 * matching the shape of the typed NestedScrollingParent2 callbacks, so one implementer can receive
 * both the original and the typed calls. The methods marked as overrides keep the base interface's
 * signatures.
 */
package unnamed;

import android.view.View;
import androidx.core.view.NestedScrollingParent;

public interface NestedScrollParent extends NestedScrollingParent {
   @Override
   void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

   /**
    * Implementations report what they used by writing consumed pixels into consumed[0] for x and
    * consumed[1] for y.
    */
   void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

   @Override
   void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

   void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

   @Override
   boolean onStartNestedScroll(View child, View target, int nestedScrollAxes);

   boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

   @Override
   void onNestedScrollAccepted(View child, View target, int axes);

   void onNestedScrollAccepted(View child, View target, int axes, int type);

   @Override
   void onStopNestedScroll(View target);

   void onStopNestedScroll(View target, int type);

   @Override
   boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

   @Override
   boolean onNestedPreFling(View target, float velocityX, float velocityY);

   @Override
   int getNestedScrollAxes();
}
