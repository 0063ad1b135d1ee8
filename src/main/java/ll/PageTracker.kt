package ll

import android.app.Activity
import android.os.SystemClock
import com.dravator.basic.common.utils.AppStatisticUtils

/**
 * Page-view statistics: one event per page shown, named by the page's class; for an activity also how long it
 * stays in front, from attach (onStart) to detach (onStop).
 */
object PageTracker {
    private val started = HashMap<String, Long>()

    fun attach(activity: Activity) {
        started[activity.javaClass.name] = SystemClock.elapsedRealtime()
    }

    fun detach(activity: Activity) {
        val start = started.remove(activity.javaClass.name) ?: return
        val seconds = (SystemClock.elapsedRealtime() - start) / 1000
        AppStatisticUtils.getInstance().onEvent("page_time", mapOf("page" to activity.javaClass.name, "seconds" to seconds.toString()))
    }

    fun track(pageName: String) {
        AppStatisticUtils.getInstance().onEvent("page_view", mapOf("page" to pageName))
    }
}
