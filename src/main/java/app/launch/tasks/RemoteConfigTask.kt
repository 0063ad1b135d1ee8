/*
 * Runs as an async step of the launch chain at priority 40, so the chain goes on while the
 * download is in flight. The body is parsed and reserialized as a JSON object off the main thread,
 * and the save and load happen on the main thread.
 */
package app.launch.tasks

import android.content.Context
import app.launch.LaunchTask
import app.launch.awaitResult
import app.service.NewsApi
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.PreferenceUtils
import com.dravator.basic.main.launch.task.LaunchResult
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import remoteconfig.RemoteConfig

/**
 * Downloads the remote switches (a JSON object) and saves them where RemoteConfig.load reads them, then
 * loads them. A failed or malformed download keeps the copy saved before.
 */
class RemoteConfigTask : LaunchTask {

    override val priority: Int
        get() = 40

    override val isAsync: Boolean
        get() = true

    override suspend fun execute(context: Context): LaunchResult {
        return awaitResult { resume ->
            RetrofitManager.getInstance().create(NewsApi::class.java)
                .getRawResponseBody("json/config/remoteConfig.json")
                .map { body -> JsonParser.parseString(body.string()).asJsonObject.toString() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ json ->
                    PreferenceUtils.putString(context, RemoteConfig.KEY, json)
                    // The load runs only after the new copy is saved, so it reads the downloaded
                    // switches; on an error neither step runs and the task just resumes with
                    // Continue.
                    RemoteConfig.load(context)
                    resume(LaunchResult.Continue)
                }, { resume(LaunchResult.Continue) })
        }
    }
}
