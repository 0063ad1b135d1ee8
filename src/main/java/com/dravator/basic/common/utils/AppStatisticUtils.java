package com.dravator.basic.common.utils;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import om.LaunchStatisticData;
import user.UserHelper;

/** The app's analytics facade; no analytics SDK is in this build, so events go to the log. */
public class AppStatisticUtils {
    private static final AppStatisticUtils INSTANCE = new AppStatisticUtils();
    private final HashMap<String, String> extraParams = new HashMap<>();
    private String userId;

    public static AppStatisticUtils getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, Map<String, String> params) {
        Log.i("AppStatistic", eventId + (params == null ? "" : " " + params) + (userId == null ? "" : " user=" + userId)
                + (extraParams.isEmpty() ? "" : " " + extraParams));
    }

    public void logEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    /** Parameters sent with every later event. */
    public void setExtraParams(HashMap<String, String> params) {
        extraParams.clear();
        extraParams.putAll(params);
    }

    /** Later events carry the signed-in user. */
    public void setUserId(Context context) {
        userId = UserHelper.getInstance().getUserId();
    }

    public void logout() {
        userId = null;
    }

    public void recordLaunch(LaunchStatisticData data) {
        onEvent("app_launch", null);
        Log.i("AppStatistic", "launch " + data);
    }

    /** Forgets the session's user and parameters. */
    public void reset() {
        userId = null;
        extraParams.clear();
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
