package com.dravator.basic.dao.model.events;

/** Asks the screens to reload the user: its info from the server (RELOAD_USER_INFO) or only its views (RELOAD_USER_UI). */
public class MediaCheckEvent {
    public static final int RELOAD_USER_UI = 1;
    public static final int RELOAD_USER_INFO = 2;
    public final int type;

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
