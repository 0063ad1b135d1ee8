package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

/** The start-up popup news to show, or null when there is none. */
public class PopEvent {
    private final PopDataBean data;

    public PopEvent(PopDataBean data) {
        this.data = data;
    }

    public PopDataBean getData() {
        return data;
    }
}
