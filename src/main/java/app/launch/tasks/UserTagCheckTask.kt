/*
 * Logs, at priority 111, true only when the site enables user tags and the SHOW_USER_TAG
 * preference is not false, an unset preference counting as true; the chain always continues.
 */
package app.launch.tasks

import android.content.Context
import app.launch.LaunchTask
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.common.utils.PreferenceUtils
import com.dravator.basic.dao.utils.SiteConfig
import com.dravator.basic.main.launch.task.LaunchResult

/** Runs just before UserTagTask and logs whether the interest-tag page is due. */
class UserTagCheckTask : LaunchTask {

    override val priority: Int
        get() = 111

    override val isAsync: Boolean
        get() = false

    override suspend fun execute(context: Context): LaunchResult {
        LogUtils.log("UserTagCheckTask用户标签页: " +
                (SiteConfig.isUserTagEnabled() && PreferenceUtils.getBoolean(context, "SHOW_USER_TAG", true)))
        return LaunchResult.Continue
    }
}
