/*
 * Reads the system animator duration scale, and falls back to a settable static default on
 * platforms older than API 16.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class AnimatorDurationScale {

    private static float defaultDurationScale = 1.0f;

    public static void setDefaultSystemAnimatorDurationScale(float scale) {
        defaultDurationScale = scale;
    }

    public float getSystemAnimatorDurationScale(ContentResolver cr) {
        // Both settings lookups return 1.0f when the setting is absent. The static default is
        // shared by every instance and is used only below API 16.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getFloat(cr, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            return Settings.System.getFloat(cr, Settings.System.ANIMATOR_DURATION_SCALE, 1.0f);
        }
        return defaultDurationScale;
    }
}
