package app.launch.tasks

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.launch.LaunchTask
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.main.launch.task.LaunchResult
import dialog.FloatAdDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The popup-news step after PopupNewsTask: it hears the entry that task picked (PopEvent) and shows it over the
 * shell in the app's pop-up, whose picture opens it. No entry, nothing shows.
 */
class PopNewsTask : LaunchTask {
    private var popData: PopDataBean? = null

    init {
        EventBus.getDefault().register(this)
    }

    override val priority: Int
        get() = 1

    override val isAsync: Boolean
        get() = false

    @Subscribe
    fun onPopEvent(event: PopEvent) {
        popData = event.data
    }

    override suspend fun execute(context: Context): LaunchResult {
        EventBus.getDefault().unregister(this)
        val data = popData
        if (data != null && context is FragmentActivity) {
            FloatAdDialog.newInstance(data).show(context.supportFragmentManager, FloatAdDialog::class.java.simpleName)
        }
        return LaunchResult.Continue
    }
}
