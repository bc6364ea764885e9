package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnevik.zpzz.app.MyApplication;

/**
 * The one store for the cached user and app values (tokens, profile, counters, "address"). The
 * agreement flag lives in its own prefs file and is not touched here.
 */
public class SpUtil {
    private static SpUtil instance;
    private final SharedPreferences sp;

    private SpUtil() {
        sp = MyApplication.getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance() {
        if (instance == null) instance = new SpUtil();
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * Logout: drops the token and every cached user value, so the next start goes to login and the
     * next user binds the push account again.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
