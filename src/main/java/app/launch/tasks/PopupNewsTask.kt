/*
 * Fetches a popup news payload from the configured eject JSON path and posts the entry that is
 * live right now, or null, as a PopEvent on the default EventBus. shouldRun skips the task in the
 * open market and when no path is set. execute runs the request on the IO scheduler and handles it
 * on the main thread. Success, an empty list and an error all call onFinished and resume with
 * Continue, so this task never stops the launch.
 */
package app.launch.tasks

import android.content.Context
import app.launch.LaunchTask
import app.launch.awaitResult
import app.service.NewsApi
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.dao.utils.ResponseParser
import com.dravator.basic.main.launch.task.LaunchResult
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class PopupNewsTask(private val onFinished: () -> Unit = {}) : LaunchTask {

    override val priority: Int
        get() = 2

    override val isAsync: Boolean
        get() = false

    override fun shouldRun(context: Context): Boolean {
        // A null or empty path returns false, so execute never requests a missing path.
        if (AppThemeInstance.getInstance().isInOpenMarket(context)) return false
        val path = AppThemeInstance.getInstance().ejectJsonPath
        return path != null && path.isNotEmpty()
    }

    override suspend fun execute(context: Context): LaunchResult {
        return awaitResult { resume ->
            RetrofitManager.getInstance().create(NewsApi::class.java)
                .getRawResponseBody(AppThemeInstance.getInstance().ejectJsonPath)
                .map { response -> ResponseParser.parse(response) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PopNewsBean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(bean: PopNewsBean) {
                        // A null or empty data list posts a null event. A non-empty list can also
                        // post null when no entry's time window covers now.
                        if (bean.data != null && bean.data.isNotEmpty()) {
                            val data = selectPopData(bean)
                            EventBus.getDefault().post(PopEvent(data))
                        } else {
                            EventBus.getDefault().post(PopEvent(null))
                        }
                        onFinished()
                        resume(LaunchResult.Continue)
                    }

                    // Errors are treated like an empty list: the null event is still posted, so
                    // listeners always get exactly one PopEvent per run.
                    override fun onError(e: Throwable) {
                        EventBus.getDefault().post(PopEvent(null))
                        onFinished()
                        resume(LaunchResult.Continue)
                    }

                    override fun onComplete() {}
                })
        }
    }

    // Returns the first entry in list order whose window strictly contains now, or null if none
    // does. Both bounds are excluded: with startTime 1000, endTime 2000 and now 2000, the check
    // endTime > now fails and the entry is skipped.
    private fun selectPopData(bean: PopNewsBean): PopDataBean? {
        val now = System.currentTimeMillis()
        for (i in bean.data.indices) {
            if (bean.data[i].startTime < now && bean.data[i].endTime > now) {
                return bean.data[i]
            }
        }
        return null
    }
}
