package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.advert.AdvertBean;

/**
 * A popup entry: shown between startTime and endTime (ms since the epoch); a channel's floating advert or pop-up
 * has its image, the page it opens and its advert.
 */
public class PopDataBean {
    private long startTime;
    private long endTime;
    private String floatUrl;
    private String url;
    private String title;
    private AdvertBean advertBean;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }
}
