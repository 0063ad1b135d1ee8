/*
 * Wraps a list of NewsPropertiesBean entries; the getter returns null unless the list is filled.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class NewsPropertiesResult {
    private List<NewsPropertiesBean> list;

    public List<NewsPropertiesBean> getList() {
        return list;
    }
}
