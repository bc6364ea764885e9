package unnamed;

import android.util.Log;

/**
 * The app's log: a tag and a message, or a message under the app's tag.
 */
public class Logger {
    private static final String TAG = "zpzz";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
