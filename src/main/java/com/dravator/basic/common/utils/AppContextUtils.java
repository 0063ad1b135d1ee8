package com.dravator.basic.common.utils;

import android.content.Context;

/** The application context, as AppUtils holds it. */
public class AppContextUtils {
    public static Context getContext() {
        return AppUtils.getAppContext();
    }
}
