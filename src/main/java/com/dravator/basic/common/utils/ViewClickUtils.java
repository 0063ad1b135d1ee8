package com.dravator.basic.common.utils;

import android.os.SystemClock;

/** Guards against double taps. */
public class ViewClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /** True when this tap follows the last one within 500 ms. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
