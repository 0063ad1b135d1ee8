package app.launch.tasks

import android.content.Context
import app.launch.LaunchTask
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.main.launch.task.LaunchResult

/** Opens the launch chain: it runs first and marks the start in the log. */
class LaunchStartTask : LaunchTask {

    override val priority: Int
        get() = Int.MAX_VALUE

    override val isAsync: Boolean
        get() = false

    override suspend fun execute(context: Context): LaunchResult {
        LogUtils.log("LaunchStartTask启动任务开始")
        return LaunchResult.Continue
    }
}
