package unnamed;

import android.content.Context;

/**
 * Whether a navigation bar takes room at the bottom of the screen.
 */
public class NavigationBarUtils {

    public static boolean isHasNavigationBar(Context context) {
        return ScreenUtils.getNavigationBarHeight() > 0;
    }
}
