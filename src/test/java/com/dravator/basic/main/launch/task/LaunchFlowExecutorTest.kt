/*
 * Checks the order in which LaunchFlowExecutor runs its LaunchTasks. Higher priority runs first,
 * tasks whose shouldRun is false are passed over, async tasks are started without being awaited,
 * and a Skip result ends the chain. Each Task records its name when it starts and "name done" when
 * it finishes, so one list comparison shows both order and overlap. In the first test a
 * CompletableDeferred holds the async task until the low-priority task completes it.
 */
package com.dravator.basic.main.launch.task

import android.app.Activity
import android.content.Context
import app.launch.LaunchTask
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchFlowExecutorTest {
    /**
     * Written to by both kinds of task. A new test instance for each test keeps the runs apart.
     */
    private val ran = ArrayList<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private inner class Task(
        val name: String, override val priority: Int, val result: LaunchResult = LaunchResult.Continue,
        override val isAsync: Boolean = false, val runs: Boolean = true, val gate: CompletableDeferred<Unit>? = null
    ) : LaunchTask {
        override fun shouldRun(context: Context) = runs
        override suspend fun execute(context: Context): LaunchResult {
            ran.add(name)
            // Suspends only when a gate is given, so the async task stays unfinished until another
            // task opens the gate.
            gate?.await()
            ran.add("$name done")
            return result
        }
    }

    @Test(timeout = 10_000)
    fun runsByPriorityWithoutWaitingForAsyncAndStopsAtSkip() = runBlocking {
        val gate = CompletableDeferred<Unit>()
        // Written as an object so it keeps the interface's own shouldRun; it opens the gate the
        // async task waits on.
        val last = object : LaunchTask {
            override val priority = 10
            override val isAsync = false
            override suspend fun execute(context: Context): LaunchResult {
                ran.add("low")
                gate.complete(Unit)
                return LaunchResult.Continue
            }
        }
        LaunchFlowExecutor(activity)
            .add(Task("first-added", 2))
            .add(last)
            .add(Task("async", 100, isAsync = true, gate = gate))
            .add(Task("not-run", 105, runs = false))
            .add(Task("high", 110))
            .add(Task("same", 2))
            .execute()
        // Trace: high (110) runs to done, and not-run (105) is passed over. async (100) logs its
        // start and waits while the chain goes on. low (10) opens the gate. The two priority-2
        // tasks run in the order they were added. async finishes last, after the synchronous tasks
        // have run on runBlocking's thread.
        assertEquals(listOf("high", "high done", "async", "low", "first-added", "first-added done", "same", "same done", "async done"), ran)
    }

    @Test
    fun skipEndsTheChain() = runBlocking {
        LaunchFlowExecutor(activity)
            .add(Task("after", 1))
            .add(Task("skips", 5, LaunchResult.Skip))
            .add(Task("before", 9))
            .execute()
        // Tasks run from priority 9 down. skips (5) completes and returns Skip, so after (1) never
        // starts.
        assertEquals(listOf("before", "before done", "skips", "skips done"), ran)
    }
}
