/*
 * Holds the user id in a static field that SiteConfig checks gate, and clearing it resets the
 * field to "0" and posts a SessionEvent on the default EventBus.
 */
package com.dravator.basic.dao.utils;

import org.greenrobot.eventbus.EventBus;

public class SessionState {
    public static String currentUid = "0";

    public static String getCurrentUid() {
        // Neither id matches SiteConfig's SITE_FLAG, so this build always returns "0", whatever
        // currentUid holds.
        if (!SiteConfig.isSiteFlagLowerX0() && !SiteConfig.isSiteFlagD0()) {
            return "0";
        }
        return currentUid;
    }

    public static void clearUid() {
        currentUid = "0";
        EventBus.getDefault().post(new SessionEvent("0"));
    }

    public static class SessionEvent {
        public String uid;

        public SessionEvent(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return this.uid;
        }
    }
}
