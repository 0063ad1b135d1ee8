/*
 * Robolectric tests for launch tasks. Each test starts a task in the activity's lifecycleScope
 * through start, drives the main looper, and checks the LaunchResult along with the activity,
 * dialog or PopEvent the task produced. The popup tests read data from NewsServer, which tearDown
 * resets after each test. result is shared between runs, so a test sets it back to null before
 * starting another task.
 */
package app.launch.tasks

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.launch.LaunchTask
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.main.activity.SelectFirstActivity
import com.dravator.basic.main.launch.task.LaunchResult
import com.dravator.basic.news.R
import dialog.FloatAdDialog
import kotlinx.coroutines.launch
import newsserver.NewsServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class LaunchTasksTest {
    /**
     * JUnit makes a fresh instance per test method, so activity, result and events start empty in
     * each test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Set by start's coroutine once execute returns; null means the task is still suspended, for
     * example waiting on a dialog or an activity result.
     */
    private var result: LaunchResult? = null
    private val events = ArrayList<PopEvent>()

    /**
     * Receives PopEvents only while a test has registered this instance with EventBus.
     */
    @Subscribe
    fun onPop(event: PopEvent) {
        events.add(event)
    }

    @After
    fun tearDown() {
        NewsServer.reset()
    }

    /** Starts the task as the executor does and runs the main looper until it answers or the tries are used up. */
    private fun start(task: LaunchTask, tries: Int = 300): LaunchResult? {
        activity.lifecycleScope.launch { result = task.execute(activity) }
        for (i in 0 until tries) {
            // idle runs the queued main-thread work, including the coroutine's resumptions; the
            // sleep gives work on other threads, such as a server response, time to arrive.
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) break
            Thread.sleep(10)
        }
        // null after the last try means the task is still suspended; tests pass tries = 1 to stop
        // at a shown dialog or a started activity.
        return result
    }

    @Test
    fun selectFirstPageRunsOncePerVersion() {
        val task = SelectFirstPageTask()
        assertTrue(task.shouldRun(activity))
        // With one try the task has only launched SelectFirstActivity for a result, so nothing is
        // returned yet.
        assertNull(start(task, 1))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectFirstActivity::class.java.name, chooser.intent.component!!.className)
        // A cancelled result still resumes the task, which answers Continue.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LaunchResult.Continue, result)
        // Once it has run, the task stays off for the current versionName.
        assertFalse(task.shouldRun(activity))

        // Changing the installed versionName makes the task due again.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionName = "9.9.9"
        assertTrue(task.shouldRun(activity))
    }

    @Test
    fun popupNewsPostsTheFirstEntryOpenNowOrNone() {
        NewsServer.start()
        AppThemeInstance.getInstance().setEjectJsonPath("json/eject/ejectNews.json")
        EventBus.getDefault().register(this)
        var finished = false
        assertEquals(LaunchResult.Continue, start(PopupNewsTask { finished = true }))
        // of the data set's popups the first open now runs from 30 minutes ago to in an hour
        val picked = events.single().data
        // The 90-minute span between endTime and startTime is what tells the picked entry apart
        // from the others.
        assertEquals(90 * 60_000L, picked.endTime - picked.startTime)
        assertTrue(finished)

        // Removing every entry with startMinutes below 0 and endMinutes above 0 leaves none open
        // now.
        NewsServer.data().getAsJsonArray("ejectNews").removeAll { it.asJsonObject.get("startMinutes").asInt < 0 && it.asJsonObject.get("endMinutes").asInt > 0 }
        // Without this reset, start would return the previous Continue at once.
        result = null
        assertEquals(LaunchResult.Continue, start(PopupNewsTask()))
        // events[1] is the second run's post; the first run's event is still at index 0.
        assertNull(events[1].data)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun popNewsShowsThePickedEntryWhosePictureOpensItsPage() {
        NewsServer.start()
        AppThemeInstance.getInstance().setEjectJsonPath("json/eject/ejectNews.json")
        val popNews = PopNewsTask()
        // PopupNewsTask runs first to pick the entry that PopNewsTask then shows.
        start(PopupNewsTask())
        result = null
        assertEquals(LaunchResult.Continue, start(popNews))
        // The dialog is looked up by its class's simple name as the fragment tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag(FloatAdDialog::class.java.simpleName) as FloatAdDialog
        dialog.requireView().findViewById<View>(R.id.iv_img).performClick()
        val page = shadowOf(activity).nextStartedActivity.getParcelableExtra<WebBean>("web_bean")!!
        assertEquals("https://www.media.example/h5/news/n003.html", page.url)

        // with no entry running now nothing shows
        activity.supportFragmentManager.executePendingTransactions()
        NewsServer.data().getAsJsonArray("ejectNews").removeAll { it.asJsonObject.get("startMinutes").asInt < 0 && it.asJsonObject.get("endMinutes").asInt > 0 }
        val none = PopNewsTask()
        result = null
        start(PopupNewsTask())
        result = null
        start(none)
        // With nothing picked, no FloatAdDialog is added.
        assertNull(activity.supportFragmentManager.findFragmentByTag(FloatAdDialog::class.java.simpleName))
    }

    @Test
    fun storageCheckAsksBelow500Mb() {
        // Robolectric's StatFs blocks are 4096 bytes, so 256 blocks make one MB and 500 *
        // blocksPerMb is exactly 500 MB free.
        val blocksPerMb = 1024 * 1024 / 4096
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10_000 * blocksPerMb, 500 * blocksPerMb, 500 * blocksPerMb)
        // Exactly 500 MB is not below the limit: no dialog, and Continue comes at once.
        assertEquals(LaunchResult.Continue, start(StorageCheckTask()))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        result = null
        // One block less than 500 MB shows the dialog, so the task waits.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10_000 * blocksPerMb, 500 * blocksPerMb - 1, 500 * blocksPerMb - 1)
        assertNull(start(StorageCheckTask(), 1))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The negative button resumes the task with Continue.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LaunchResult.Continue, result)

        // dismissed with back, the launch goes on too
        result = null
        assertNull(start(StorageCheckTask(), 1))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LaunchResult.Continue, result)
    }
}
