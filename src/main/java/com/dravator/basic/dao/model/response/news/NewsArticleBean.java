package com.dravator.basic.dao.model.response.news;

import com.google.gson.JsonObject;

import java.util.HashMap;

/** An article's data: its labels (e.g. "nrr", the data of its love praise). */
public class NewsArticleBean {
    private HashMap<String, JsonObject> lables;

    public HashMap<String, JsonObject> getLables() {
        return lables;
    }
}
