/*
 * Collects app-wide helpers around one static application context set by init: finding the
 * Activity behind a view, detecting an emulator from build properties, reading version data
 * through the utilcode library, and comparing the installed version name with another dotted
 * version string. getAppContext, getString and compareVersion all depend on that stored context.
 */
package com.dravator.basic.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;



public class AppUtils {
    public static Context appContext;

    /**
     * Walks the chain of wrapped base contexts, starting from the view's own context, until it
     * reaches an Activity. A context that is neither an Activity nor a ContextWrapper ends the
     * walk with IllegalStateException.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                throw new IllegalStateException("View " + view + " is not attached to an Activity");
            } else if (context instanceof Activity) {
                return (Activity) context;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
    }

    /** True on an emulator: its build names the generic or SDK device. */
    public static boolean isSimulator(Context context) {
        return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for") || "goldfish".equals(android.os.Build.HARDWARE)
                || "ranchu".equals(android.os.Build.HARDWARE);
    }

    /**
     * Throws rather than returning null when init has not run yet.
     */
    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        throw new NullPointerException("u should init first");
    }

    public static String getChannel(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppPackageName();
    }

    public static int getVersionCode(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }

    public static String getVersionName(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    /**
     * Stores the application context, so this static field never holds an Activity. This must run
     * before getAppContext, getString or compareVersion.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }


    public static String getString(int resId) {
        return appContext.getResources().getString(resId);
    }

    /**
     * Returns 1, 0 or -1 as the installed version name is newer than, equal to or older than
     * version2. A null or empty version2 counts as older and gives 1.
     */
    public static int compareVersion(String version2) {
        String current = getVersionName(AppUtils.getAppContext());
        if(current.equals(version2)){
            return 0;
        }

        if(TextUtils.isEmpty(version2)){
            return 1;
        }
        int result = 0;
        String[] versionArr1 = current.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int minLen = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        int i;
        // Compares numeric segments pairwise, so "1.10" against "1.9" gives 10 - 9 = 1 and returns
        // 1. A non-numeric segment makes parseInt throw NumberFormatException.
        for (i = 0; i < minLen; i++) {
            diff = Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]);
            if (diff != 0) {
                break;
            }
        }

        if (diff != 0) {
            result = diff > 0 ? 1 : -1;
        } else {
            // When the shared segments are equal, only a nonzero extra segment decides. So "1.2.0"
            // equals "1.2", while "1.2.1" counts as newer.
            for (int j = i; j < versionArr1.length; j++) {
                if (Integer.parseInt(versionArr1[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < versionArr2.length; j++) {
                if (Integer.parseInt(versionArr2[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return result;

    }

}
