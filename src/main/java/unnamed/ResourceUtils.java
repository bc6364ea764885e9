/*
 * Turns colour and string resource ids into values. When no context is passed, it uses the
 * application context from MyApplication.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.galnevik.zpzz.app.MyApplication;

/**
 * Colours and strings from the app's resources.
 */
public class ResourceUtils {

    public static int getColor(int resId) {
        return getColor(MyApplication.getContext(), resId);
    }

    /**
     * ContextCompat resolves the colour through the given context, so the result follows that
     * context's resources and theme.
     */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }
}
