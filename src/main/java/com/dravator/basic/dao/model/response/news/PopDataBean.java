package com.dravator.basic.dao.model.response.news;

/** One popup entry, shown between startTime and endTime (ms since the epoch). */
public class PopDataBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
