package ll

import com.dravator.basic.common.utils.AppStatisticUtils

/** Page-view statistics: one event per page shown, named by the page's class. */
object PageTracker {
    fun track(pageName: String) {
        AppStatisticUtils.getInstance().onEvent("page_view", mapOf("page" to pageName))
    }
}
