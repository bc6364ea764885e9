package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities opened one on another that close together.
 */
public class ActivityStackUtil {
    public static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) activities.remove(i);
        }
        activities.add(activity);
    }

    /** Finishes every activity in the stack and empties it. */
    public static void finishActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
