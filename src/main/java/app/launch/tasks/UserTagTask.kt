/*
 * When user tags are enabled and not yet shown, fetches hot words and, if any arrive, opens an
 * interest-selection web page through the /main/url route. The page is started by a headless
 * TaskFragment, and the launch continues once any result returns. SHOW_USER_TAG is cleared before
 * the request, so a later shouldRun returns false whether the fetch succeeds, returns nothing or
 * fails. An empty list and an error both resume with Continue and show no page.
 */
package app.launch.tasks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import navigation.NavigationUtils
import app.fragment.RequestCodes
import app.fragment.TaskFragment
import app.launch.LaunchTask
import app.launch.awaitResult
import app.service.NewsApi
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.PreferenceUtils
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.response.main.HotWordsBean
import com.dravator.basic.dao.utils.SiteConfig
import com.dravator.basic.main.launch.task.LaunchResult
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UserTagTask : LaunchTask {

    override val priority: Int
        get() = 110

    override val isAsync: Boolean
        get() = false

    override fun shouldRun(context: Context): Boolean {
        // The preference defaults to true, so it qualifies when SHOW_USER_TAG has never been
        // written.
        return SiteConfig.isUserTagEnabled() &&
                PreferenceUtils.getBoolean(context, "SHOW_USER_TAG", true)
    }

    override suspend fun execute(context: Context): LaunchResult {
        return awaitResult { resume ->
            PreferenceUtils.putBoolean(context, "SHOW_USER_TAG", false)

            RetrofitManager.getInstance().create(NewsApi::class.java)
                .hotWords
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<HotWordsBean>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(result: List<HotWordsBean>) {
                        // Only whether the hot-word list is empty matters; the words themselves
                        // are not read.
                        if (result.isNotEmpty()) {
                            val bean = WebBean(
                                4,
                                "",
                                "MediaConvergenceXinhua-qmtUserCenter#/pages/about/interest-selection?hideTopView=1"
                            )
                            // The WebBean and getHtmlTitle go into the intent extras under these
                            // keys, for the route destination to receive.
                            val bundle = Bundle()
                            bundle.putParcelable("web_bean", bean)
                            bundle.putBoolean("getHtmlTitle", true)

                            val meta = NavigationUtils.getRouteMeta("/main/url", null)
                            val intent = Intent(context, meta.destination)
                            intent.putExtras(bundle)

                            val activity = context as FragmentActivity?
                            activity?.let {
                                val fm = it.supportFragmentManager
                                // A headless fragment receives the activity result for this launch step.
                                val taskFragment = TaskFragment()

                                intent.putExtra("GHOST_REQUEST_FLAG", true)
                                // The counter is shared with SelectFirstPageTask, so incrementing
                                // it gives this request a code distinct from earlier launch steps.
                                RequestCodes.current++
                                taskFragment.startForResult(RequestCodes.current, intent, null) { _, _ ->
                                    resume(LaunchResult.Continue)
                                    fm.beginTransaction().remove(taskFragment).commit()
                                }

                                fm.beginTransaction()
                                    .add(taskFragment, TaskFragment::class.java.getSimpleName())
                                    .commit()
                            }
                        } else {
                            resume(LaunchResult.Continue)
                        }
                    }

                    // A failed request skips the page for good, because the flag was already
                    // cleared before the call.
                    override fun onError(e: Throwable) {
                        resume(LaunchResult.Continue)
                    }
                    override fun onComplete() {}
                })
        }
    }
}
