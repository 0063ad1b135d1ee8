package com.dravator.basic.common.utils;

import android.os.Build;

import java.util.Arrays;

public class DeviceUtils {
    /** The Tencent X5 web kernel runs on ARM devices only. */
    public static boolean isX5Unsupported() {
        return Arrays.stream(Build.SUPPORTED_ABIS).noneMatch(abi -> abi.startsWith("arm"));
    }
}
