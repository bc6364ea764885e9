package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class KeyboardUtil {

    public interface KeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, KeyboardListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                int change = lastHeight - height;
                // A change under 200 px is a bar or a resize, not the keyboard.
                if (lastHeight != 0 && change > 200) listener.keyBoardShow(change);
                else if (lastHeight != 0 && change < -200) listener.keyBoardHide(-change);
                lastHeight = height;
            }
        });
    }
}
