package com.dravator.basic.common.utils;

import android.util.Log;

import java.util.Map;

/** The app's analytics facade; no analytics SDK is in this build, so events go to the log. */
public class AppStatisticUtils {
    private static final AppStatisticUtils INSTANCE = new AppStatisticUtils();

    public static AppStatisticUtils getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, Map<String, String> params) {
        Log.i("AppStatistic", eventId + (params == null ? "" : " " + params));
    }

    /** A visit to the settings screen. */
    public void recordSettingVisit() {
        onEvent("setting_visit", null);
    }
}
