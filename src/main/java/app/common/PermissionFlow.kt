package app.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * The launch's permission guide: asks for the dangerous permissions the manifest declares and the app
 * lacks. Ends in one of three: all granted (or none to ask), some refused, or some refused for good and the
 * user chose to open the app's system settings (the app leaves the foreground).
 */
class PermissionFlow(
    private val activity: Activity,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
    private val onSettings: () -> Unit
) {
    fun start() {
        val pm = activity.packageManager
        val requested = pm.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val missing = requested.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                runCatching { pm.getPermissionInfo(it, 0).protectionLevel and PermissionInfo.PROTECTION_MASK_BASE }
                    .getOrNull() == PermissionInfo.PROTECTION_DANGEROUS
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        val registry = (activity as ComponentActivity).activityResultRegistry
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = registry.register("PermissionFlow", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            val refused = result.filterValues { !it }.keys
            when {
                refused.isEmpty() -> onGranted()
                refused.any { !activity.shouldShowRequestPermissionRationale(it) } -> offerSettings()
                else -> onDenied()
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun offerSettings() {
        AlertDialog.Builder(activity)
            .setTitle("权限未开启")
            .setMessage("部分功能需要相应权限才能使用，可前往系统设置开启。")
            .setCancelable(false)
            .setPositiveButton("去设置") { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
                onSettings()
            }
            .setNegativeButton("取消") { _, _ -> onDenied() }
            .show()
    }
}
