package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

/** Keeps the site information fetched at launch: stored for the next start and applied to the app config. */
public class SiteInfoRecorder {
    public static void save(Context context, RequestSiteInfoResult result) {
        if (result == null || result.getId() == null) {
            return;
        }
        new LocalDataManager(context).saveSiteInfo(result);
        AppThemeInstance.getInstance().setSiteInfoId(result.getId());
        AppThemeInstance.getInstance().setTopNewsInfo(result.getTopNewsInfo());
        AppThemeInstance.getInstance().setHasSiteInfo(true);
    }
}
