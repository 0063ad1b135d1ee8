package com.dravator.basic.dao.model.response.news;

import java.util.List;

/** One page of a news list: its items, its number and size, and how many items the whole list has. */
public class NewsContentResult {
    private List<NewsItemBean> list;
    private int pageNum;
    private int pageSize;
    private int total;

    public List<NewsItemBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    /** No page after this one. */
    public boolean noMoreData() {
        return list == null || list.isEmpty() || pageNum * pageSize >= total;
    }
}
