/*
 * Runs the permission guide as an asynchronous launch task. All three PermissionFlow callbacks end
 * it: the first two give Continue and the third gives Skip.
 */
package app.launch.tasks

import android.app.Activity
import android.content.Context
import app.common.PermissionFlow
import app.launch.LaunchTask
import app.launch.awaitResult
import com.dravator.basic.main.launch.task.LaunchResult

class PermissionGuideTask : LaunchTask {

    override val priority: Int
        get() = 100

    override val isAsync: Boolean
        get() = true

    override suspend fun execute(context: Context): LaunchResult {
        // The context must be an Activity, or the cast throws before the flow starts. Whichever
        // callback fires first supplies the value passed to resume.
        return awaitResult { resume ->
            val flow = PermissionFlow(
                context as Activity,
                { resume(LaunchResult.Continue) },
                { resume(LaunchResult.Continue) },
                { resume(LaunchResult.Skip) }
            )
            flow.start()
        }
    }
}
