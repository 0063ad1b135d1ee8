package com.dravator.basic.common.utils;

import android.os.SystemClock;

/** Tells a second tap within half a second of the last one. */
public class ClickUtils {
    private static long lastClick = Long.MIN_VALUE / 2;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
