/*
 * Declares what a local store must keep: cached server results (app config, carousel lists, sticky
 * news, style cards, channel lists) and user-side values such as the bound street, local channel,
 * integral responses, and string lists and string-to-long maps under a key. Carousel lists, style
 * cards and channel lists are saved and read with their request params. App config, sticky news
 * and the bound street take no key. Subclasses supply the storage; this class only holds the
 * Context.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.BindRankModularData;

import java.util.List;
import java.util.Map;

/** What a local data store keeps: cached lists, the user's choices and counters. */
public abstract class DataManagerBase {
    /**
     * Kept for subclasses' storage access, for the whole lifetime of this object.
     */
    protected Context context;

    public DataManagerBase(Context context) {
        this.context = context;
    }

    public abstract AppConfigBean getAppConfig();

    public abstract void saveAppConfig(AppConfigBean item);

    public abstract NewsContentResult getCarouselList(CarouseListParams params);

    public abstract void saveCarouselList(CarouseListParams params, NewsContentResult result);

    public abstract NewsContentResult getStickyNews();

    public abstract void saveStickyNews(NewsContentResult result);

    public abstract NewsContentResult getStyleCards(NewsStyleCardParams params);

    public abstract void saveStyleCards(NewsStyleCardParams params, NewsContentResult result);

    public abstract ChannelListResult getChannelList(ChannelListParams params);

    public abstract void saveChannelList(ChannelListParams params, ChannelListResult result);

    public abstract BindRankModularData getBoundStreet();

    public abstract void saveBoundStreet(BindRankModularData modularData);

    public abstract void saveLocalChannelInfo(ChannelBean result);

    /**
     * Integral responses are stored under a caller-chosen key and read back by
     * getIntegralResponseFor with the same key.
     */
    public abstract void saveIntegralResponseFor(String key, AddIntegralResponse addIntegralResponse);

    public abstract AddIntegralResponse getIntegralResponseFor(String key);

    public abstract List<String> getStringList(String key);

    public abstract void saveStringList(String key, List<String> stringList);

    public abstract Map<String, Long> getLongMap(String key);

    /**
     * The argument order is map first, then key, the reverse of saveStringList.
     */
    public abstract void saveLongMap(Map<String, Long> map, String key);

    public abstract void clearAll();
}
