package app.launch.tasks

import android.content.Context
import app.launch.LaunchTask
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.main.launch.task.LaunchResult

/**
 * The channel step of the launch chain. The channel cache it would refresh (ChannelCacheUtils) is not in
 * this build, so it only logs.
 */
class ChannelTask : LaunchTask {

    override val priority: Int
        get() = 90

    override val isAsync: Boolean
        get() = false

    override suspend fun execute(context: Context): LaunchResult {
        LogUtils.log("ChannelTask频道任务")
        return LaunchResult.Continue
    }
}
