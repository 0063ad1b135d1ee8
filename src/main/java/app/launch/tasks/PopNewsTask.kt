package app.launch.tasks

import android.content.Context
import app.launch.LaunchTask
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.main.launch.task.LaunchResult

/**
 * The popup-news step after PopupNewsTask. What it would show (the per-channel popup cache) is not in this
 * build, so it only logs.
 */
class PopNewsTask : LaunchTask {

    override val priority: Int
        get() = 1

    override val isAsync: Boolean
        get() = false

    override suspend fun execute(context: Context): LaunchResult {
        LogUtils.log("PopNewsTask弹窗新闻任务")
        return LaunchResult.Continue
    }
}
