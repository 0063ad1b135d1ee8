package com.dravator.basic.dao.utils;

import android.os.SystemClock;

import com.dravator.basic.common.utils.AppStatisticUtils;

import java.util.HashMap;

/** Records how long the user stays on a tab or channel: one statistics event per stay. */
public class ChannelRecordUtils {
    private static final ChannelRecordUtils INSTANCE = new ChannelRecordUtils();
    private String name;
    private boolean foot;
    private long start;

    public static ChannelRecordUtils getInstance() {
        return INSTANCE;
    }

    /** Ends the current stay, if any, and reports it. */
    public void reset() {
        if (name != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("type", foot ? "foot" : "channel");
            params.put("seconds", String.valueOf((SystemClock.elapsedRealtime() - start) / 1000));
            AppStatisticUtils.getInstance().onEvent("channel_stay", params);
        }
        name = null;
    }

    /** Starts a stay on the named foot tab (foot) or channel. */
    public void record(String name, boolean foot) {
        this.name = name;
        this.foot = foot;
        start = SystemClock.elapsedRealtime();
    }
}
