package com.dravator.basic.common.utils;

import android.os.SystemClock;

/** Guards against double taps. */
public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClick = -MIN_INTERVAL;

    /** True when this tap follows the last one within half a second (and is to be dropped). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < MIN_INTERVAL;
        lastClick = now;
        return fast;
    }
}
