package unnamed;

import android.content.Context;

import com.galnevik.zpzz.app.MyApplication;

/**
 * The application context, as MyApplication holds it.
 */
public class ContextUtils {

    public static Context getContext() {
        return MyApplication.getContext();
    }
}
