package app.launch.tasks

import android.content.Context
import app.launch.LaunchTask
import com.dravator.basic.dao.utils.ChannelCacheUtils
import com.dravator.basic.main.launch.task.LaunchResult

/** The channel step of the launch chain: refreshes the home tab's channel list into the channel cache. */
class ChannelTask : LaunchTask {

    override val priority: Int
        get() = 90

    override val isAsync: Boolean
        get() = false

    override suspend fun execute(context: Context): LaunchResult {
        ChannelCacheUtils.loadCache(context)
        ChannelCacheUtils.refreshCache()
        return LaunchResult.Continue
    }
}
