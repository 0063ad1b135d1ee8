package com.dravator.basic.dao.model.response.news;

import com.google.gson.JsonObject;

import java.util.HashMap;

/** An article's data: its labels (e.g. "nrr", the data of its love praise). */
public class NewsArticleBean {
    private HashMap<String, JsonObject> lables;
    private int duration;
    private String title;
    private String shareUrl;

    public HashMap<String, JsonObject> getLables() {
        return lables;
    }

    /** A video's length in seconds. */
    public int getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
