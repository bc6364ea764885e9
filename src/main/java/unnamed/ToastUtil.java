/*
 * Shows short or long toasts from a string or a string resource id, always on the application
 * context, so the caller needs no activity.
 */
package unnamed;

import android.widget.Toast;

import com.galnevik.zpzz.app.MyApplication;

/**
 * Toasts on the application context.
 */
public class ToastUtil {

    public static void showShort(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * An int is taken as a string resource id, not as a number to print; pass String.valueOf for a
     * number.
     */
    public static void showShort(int resId) {
        Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_LONG).show();
    }
}
