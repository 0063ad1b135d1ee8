package app.launch

import android.content.Context
import com.dravator.basic.main.launch.task.LaunchResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** One step of the chain that runs once the launch has finished (see LaunchFlowExecutor). */
interface LaunchTask {
    /** Higher runs earlier. */
    val priority: Int

    /** An async task is started and the chain goes on without waiting for its result. */
    val isAsync: Boolean

    /** Asked when the task's turn comes; false passes over it. */
    fun shouldRun(context: Context): Boolean = true

    suspend fun execute(context: Context): LaunchResult
}

/** Suspends until the block calls resume with the task's result. */
suspend fun awaitResult(block: (resume: (LaunchResult) -> Unit) -> Unit): LaunchResult =
    suspendCancellableCoroutine { continuation -> block { continuation.resume(it) } }
