package com.dravator.basic.main.launch.task

import android.app.Activity
import app.launch.LaunchTask
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the launch tasks added to it, highest priority first (equal priorities in the order added). A task
 * runs only if its shouldRun says so when its turn comes. The chain waits for a task's result unless the
 * task is async: an async task is started and the chain goes on once it suspends. A task that answers Skip
 * ends the chain: no task after it is started.
 */
class LaunchFlowExecutor(private val activity: Activity) {
    private val tasks = ArrayList<LaunchTask>()

    fun add(task: LaunchTask): LaunchFlowExecutor {
        tasks.add(task)
        return this
    }

    suspend fun execute() = coroutineScope {
        var skipped = false
        for (task in tasks.sortedByDescending { it.priority }) {
            if (skipped) break
            if (!task.shouldRun(activity)) continue
            if (task.isAsync) {
                launch(start = CoroutineStart.UNDISPATCHED) { if (task.execute(activity) == LaunchResult.Skip) skipped = true }
            } else if (task.execute(activity) == LaunchResult.Skip) {
                skipped = true
            }
        }
    }
}
