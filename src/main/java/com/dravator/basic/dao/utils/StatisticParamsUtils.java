/*
 * Copies an item's id, title and channel id into a new map under the keys id, title and channelId.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.HashMap;

/** The analytics parameters of an item. */
public class StatisticParamsUtils {

    /**
     * A fresh map each call, so callers can add keys without touching others.
     */
    public static HashMap<String, String> buildParams(NewsItemBean item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", item.getId());
        params.put("title", item.getTitle());
        params.put("channelId", item.getChannelId());
        return params;
    }
}
