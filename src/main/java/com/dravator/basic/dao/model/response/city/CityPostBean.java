package com.dravator.basic.dao.model.response.city;

import java.util.List;

/** A city-forum post in a news list: its author, its board and its files. */
public class CityPostBean {
    private String userId;
    private String plateId;
    private List<PostFileBean> files;

    public String getUserId() {
        return userId;
    }

    public String getPlateId() {
        return plateId;
    }

    public List<PostFileBean> getFiles() {
        return files;
    }
}
