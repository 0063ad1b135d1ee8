package com.dravator.basic.dao.model.events;

/** The home's pull-to-refresh is to start (status statusOpenRefresh) or to finish (any other status). */
public class TwoLevelRefreshEvent {
    public static final int statusOpenRefresh = 1;
    public int status;
}
