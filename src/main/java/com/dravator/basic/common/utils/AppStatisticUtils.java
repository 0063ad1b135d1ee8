package com.dravator.basic.common.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics events. The analytics SDK is not in this program: the events are logged.
 */
public class AppStatisticUtils {
    private static final AppStatisticUtils INSTANCE = new AppStatisticUtils();

    public static AppStatisticUtils getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, Map<String, String> params) {
        Log.i("AppStatistic", eventId + (params == null ? "" : " " + params));
    }

    public void logEvent(String event, Map<String, String> params) {
        Log.d("AppStatistic", event + " " + params);
    }

    /** A visit to the settings screen. */
    public void recordSettingVisit() {
        logEvent("setting_visit", null);
    }

    /** A channel's list shown (visible) or left. */
    public void trackChannelVisible(boolean visible, String channelName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channelName", channelName);
        logEvent(visible ? "channel_show" : "channel_hide", params);
    }

    public void praise(Map<String, String> params) {
        logEvent("praise", params);
    }

    public void cancelPraise(Map<String, String> params) {
        logEvent("cancel_praise", params);
    }

    public void collect(Map<String, String> params) {
        logEvent("collect", params);
    }

    public void cancelCollect(Map<String, String> params) {
        logEvent("cancel_collect", params);
    }
}
