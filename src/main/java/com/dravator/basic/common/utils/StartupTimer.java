package com.dravator.basic.common.utils;

import android.os.SystemClock;
import android.util.Log;

/** Start-up timing: start() sets the origin, mark(label) logs the time since it. */
public class StartupTimer {
    private static final String TAG = "StartupTimer";
    private static long startTime = -1;

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    /** Returns the milliseconds since start(), or -1 when start() has not run. */
    public static long mark(String label) {
        if (startTime < 0) {
            return -1;
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        Log.i(TAG, label + " took " + elapsed + " ms");
        return elapsed;
    }
}
