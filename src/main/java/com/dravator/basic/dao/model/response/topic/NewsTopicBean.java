package com.dravator.basic.dao.model.response.topic;

/** A topic (group of articles) an item belongs to. */
public class NewsTopicBean {
    private String id;

    public String getId() {
        return id;
    }
}
