/*
 * Logs free storage in MB and, when space is low, shows a dialog that can open the system storage
 * settings. Every path, including a failed settings launch, resumes with Continue. The check
 * therefore never ends the launch; at most it holds the launch until the dialog is answered.
 */
package app.launch.tasks

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.launch.LaunchTask
import app.launch.awaitResult
import app.storage.StorageUtils
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.main.launch.task.LaunchResult

class StorageCheckTask : LaunchTask {

    override val priority: Int
        get() = 50

    override val isAsync: Boolean
        get() = false

    override suspend fun execute(context: Context): LaunchResult {
        return awaitResult { resume ->
            val freeSpace = StorageUtils.freeSpaceMb()
            LogUtils.log("StorageChecker.getSDFreeSpace-可用存储空间: " +
                    freeSpace + " MB")
            // The threshold is 500 MB. Below it a dialog offers cleanup, and either button (or
            // dismissing it) continues the launch.
            if (freeSpace < 500) {
                AlertDialog.Builder(context)
                    .setTitle("存储空间不足")
                    .setMessage("设备存储空间不足，可能导致数据无法保存。是否前往系统设置进行清理？")
                    .setPositiveButton("前往设置") { _, _ ->
                        val intent = Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a non-Activity context.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // If the settings screen cannot be started, the error is only logged and
                        // the launch continues as usual.
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            LogUtils.logError("StorageChecker Failed to start storage settings activity", e)
                        }
                        resume(LaunchResult.Continue)
                    }
                    .setNegativeButton("取消") { _, _ ->
                        resume(LaunchResult.Continue)
                    }
                    .setOnCancelListener { resume(LaunchResult.Continue) }
                    .show()
            } else {
                // The comparison is strict: 499 MB shows the dialog, while exactly 500 MB goes
                // straight to Continue.
                resume(LaunchResult.Continue)
            }
        }
    }
}
