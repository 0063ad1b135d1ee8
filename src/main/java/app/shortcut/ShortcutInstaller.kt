/*
 * Asks the launcher to pin a shortcut that starts the app's launch activity, with the app's own
 * label and icon.
 */
package app.shortcut

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/** Pins a home-screen shortcut that opens the app, where the launcher allows it. */
class ShortcutInstaller(private val context: Context) {

    fun install() {
        // With no launch activity there is nothing to pin.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // An icon id of 0 means the app sets no icon, so the platform's default app icon is used.
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon
        val info = ShortcutInfoCompat.Builder(context, "launch")
            .setShortLabel(context.applicationInfo.loadLabel(context.packageManager))
            .setIcon(IconCompat.createWithResource(context, icon))
            .setIntent(launch)
            .build()
        ShortcutManagerCompat.requestPinShortcut(context, info, null)
    }
}
