package com.dravator.basic.dao.model.response.main;

import com.google.gson.Gson;

/** The app mode (mourning or festive) and its time window, and other extended site settings. */
public class ExpandInfoResponse {
    private boolean hideSmsLogin;
    /** -1 no mode, 0 mode without time window, 1 mode within startTime..endTime. */
    private int isExpire = -1;
    private long startTime;
    private long endTime;
    private int darkMode;
    private String appSlogan;

    public boolean isHideSmsLogin() {
        return hideSmsLogin;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public String getAppSlogan() {
        return appSlogan;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExpandInfoResponse && new Gson().toJson(this).equals(new Gson().toJson(o));
    }

    @Override
    public int hashCode() {
        return new Gson().toJson(this).hashCode();
    }
}
