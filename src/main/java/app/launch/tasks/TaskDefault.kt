package app.launch.tasks

import android.content.Context
import app.launch.LaunchTask
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.main.launch.task.LaunchResult

/** Closes the launch chain: it runs last and marks the end in the log. */
class TaskDefault : LaunchTask {

    override val priority: Int
        get() = Int.MIN_VALUE

    override val isAsync: Boolean
        get() = false

    override suspend fun execute(context: Context): LaunchResult {
        LogUtils.log("TaskDefault启动任务结束")
        return LaunchResult.Continue
    }
}
