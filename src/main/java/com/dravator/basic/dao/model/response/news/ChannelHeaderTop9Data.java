package com.dravator.basic.dao.model.response.news;

import java.util.List;

/** The sticky news of the top-nine header style (type 20025). */
public class ChannelHeaderTop9Data {
    private List<NewsItemBean> newsList;

    public List<NewsItemBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsItemBean> newsList) {
        this.newsList = newsList;
    }
}
