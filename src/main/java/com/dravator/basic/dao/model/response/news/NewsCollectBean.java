/*
 * Holds a single id string, with a getter and no setter.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsCollectBean {
    private String id;

    public String getId() {
        return id;
    }
}
