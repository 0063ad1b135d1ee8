/*
 * Checks whether a package is installed and converts dp to pixels using the system display
 * density.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class AppInstallChecker {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static float dpToPx(float dp) {
        // For example, 8dp at density 2.0 gives 16px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
