package lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The screens registered as open. A screen that has finished or gone counts no more.
 */
object ActivityStackManager {
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun add(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    fun contains(cls: Class<out Activity>): Boolean {
        activities.removeAll { it.get()?.isFinishing ?: true }
        return activities.any { it.get()?.javaClass == cls }
    }
}
