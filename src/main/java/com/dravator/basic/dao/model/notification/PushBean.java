package com.dravator.basic.dao.model.notification;

/** A push message's payload (the launch intent's "data" JSON): the page it opens. */
public class PushBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
