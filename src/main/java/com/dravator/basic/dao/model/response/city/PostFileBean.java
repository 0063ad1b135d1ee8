package com.dravator.basic.dao.model.response.city;

/** A file (picture) of a city-forum post. */
public class PostFileBean {
    private String path;

    public String getPath() {
        return path;
    }
}
