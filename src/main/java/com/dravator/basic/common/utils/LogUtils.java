/*
 * Thin wrappers over android.util.Log. debug, log and logError write under the fixed tag
 * "NewsApp", while d and print use the caller's tag, at debug or info level.
 */
package com.dravator.basic.common.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "NewsApp";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
