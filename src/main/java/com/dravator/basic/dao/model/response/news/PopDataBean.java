package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.advert.AdvertBean;

/** A channel's floating advert or pop-up: its image, the page it opens and its advert. */
public class PopDataBean {
    private String floatUrl;
    private String url;
    private String title;
    private AdvertBean advertBean;
    private long startTime;
    private long endTime;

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

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
