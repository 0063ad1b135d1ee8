package bp;

import android.app.Activity;
import android.app.ActivityManager;

/** Questions about the app's tasks. */
public class TaskUtils {
    /** True when the app has no task besides the activity's own. */
    public static boolean isOnlyTask(Activity activity) {
        ActivityManager manager = activity.getSystemService(ActivityManager.class);
        return manager == null || manager.getAppTasks().size() <= 1;
    }
}
