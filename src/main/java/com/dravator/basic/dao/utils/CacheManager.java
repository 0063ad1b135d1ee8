package com.dravator.basic.dao.utils;

import android.content.Context;
import android.util.Pair;

import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.main.SplashADResult;

import java.util.List;

/** The launch's caches: the splash advert cards fetched on an earlier start, and the site's channel list. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The cached advert cards (null when none) and the seconds the advert stays. */
    public Pair<List<SplashADResult.Card>, Integer> loadCards(Context context) {
        SplashADResult result = new LocalDataManager(context).getSplashAd(new RequestSplashADParam(siteId()));
        return result == null ? new Pair<>(null, 0) : new Pair<>(result.getCards(), result.getShowTime());
    }

    public void saveCards(Context context, List<SplashADResult.Card> cards) {
        LocalDataManager dataManager = new LocalDataManager(context);
        SplashADResult result = dataManager.getSplashAd(new RequestSplashADParam(siteId()));
        if (result == null) {
            result = new SplashADResult();
        }
        result.setCards(cards);
        dataManager.saveSplashAd(siteId(), result);
    }

    /** Stores the advert the server gives for the next start. */
    public void saveAdvert(Context context, SplashADResult result) {
        new LocalDataManager(context).saveSplashAd(siteId(), result);
    }

    /** Drops the stored channel list, so the next start takes the server's. */
    public void clearChannels() {
        new LocalDataManager(AppUtils.getAppContext()).removeEntry("Channels" + AppThemeInstance.getInstance().getSiteId());
    }

    private static String siteId() {
        return AppThemeInstance.getInstance().getSiteId();
    }
}
