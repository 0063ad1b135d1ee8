package bp;

import android.app.Activity;

/** Questions about the app's tasks. */
public class TaskUtils {
    /**
     * True when the activity is only a step in a task that another screen started (it is not the root of its task),
     * so the task is not its own to move; false for a screen that roots its task, as the launcher's shell does.
     */
    public static boolean isOnlyTask(Activity activity) {
        return !activity.isTaskRoot();
    }
}
