package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Hands each page to one handler by its position: left of centre (-1 to 0), right of centre
 * (0 to 1), or off screen (beyond either side).
 */
public abstract class PageTransformerBase implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            handleInvisiblePage(view, position);
        } else if (position <= 0) {
            handleLeftPage(view, position);
        } else {
            handleRightPage(view, position);
        }
    }

    public abstract void handleInvisiblePage(View view, float position);

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);
}
