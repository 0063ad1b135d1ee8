/*
 * Shows the first-page selection screen once per app version name, when the feature flag allows it
 * and the app is not in the open market. The shown flag and a default selectFragmentType are
 * written first. The screen is then started through a headless TaskFragment. When any result comes
 * back, the launch continues. On the first install of this version outside the open market, a
 * shortcut is also installed and the install flag is recorded.
 */
package app.launch.tasks

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import navigation.NavigationUtils
import app.fragment.RequestCodes
import app.fragment.TaskFragment
import app.launch.LaunchTask
import app.launch.awaitResult
import app.shortcut.ShortcutInstaller
import com.dravator.basic.common.utils.AppUtils
import com.dravator.basic.common.utils.PreferenceUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.utils.AppFeatureFlags
import com.dravator.basic.main.launch.task.LaunchResult

class SelectFirstPageTask : LaunchTask {

    override val priority: Int
        get() = 109

    override val isAsync: Boolean
        get() = false

    override fun shouldRun(context: Context): Boolean {
        return isFirstSelectNeeded(context)
    }

    override suspend fun execute(context: Context): LaunchResult {
        return awaitResult { resume ->
            PreferenceUtils.putBoolean(context, "SHOW_FIRST_SELECT_PAGE" + AppUtils.getVersionName(context), true)
            PreferenceUtils.putInt(context, "selectFragmentType", AppFeatureFlags.getSelectHomePageDefaultIndex())

            val meta = NavigationUtils.getRouteMeta("/main/SelectFirstActivity", null)
            val intent = Intent(context, meta.destination)

            // The context must be a FragmentActivity for the cast to succeed.
            val activity = context as FragmentActivity
            val fm = activity.supportFragmentManager
            // A headless fragment receives the activity result for this launch step.
            val taskFragment = TaskFragment()

            intent.putExtra("GHOST_REQUEST_FLAG", true)
            // RequestCodes.current is also incremented by UserTagTask, so each launch step starts
            // with a request code not used before.
            RequestCodes.current++
            taskFragment.startForResult(RequestCodes.current, intent, null) { resultCode, result ->
                resume(LaunchResult.Continue)
                if (!PreferenceUtils.getBoolean(context, "FIRST_INSTALL" + AppUtils.getVersionName(context))) {
                    val isInOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(context)
                    if (!isInOpenMarket) {
                        ShortcutInstaller(context).install()
                    }
                    PreferenceUtils.putBoolean(context, "FIRST_INSTALL" + AppUtils.getVersionName(context), true)
                }
                // The fragment is removed once its result is handled, so later steps can add a new
                // one under the same tag.
                fm.beginTransaction().remove(taskFragment).commit()
            }

            fm.beginTransaction()
                .add(taskFragment, TaskFragment::class.java.getSimpleName())
                .commit()
        }
    }

    private fun isFirstSelectNeeded(context: Context): Boolean {
        return AppFeatureFlags.isOpenSelectDefaultPage() &&
                !PreferenceUtils.getBoolean(context, "SHOW_FIRST_SELECT_PAGE" + AppUtils.getVersionName(context)) &&
                !AppThemeInstance.getInstance().isInOpenMarket(context)
    }
}
