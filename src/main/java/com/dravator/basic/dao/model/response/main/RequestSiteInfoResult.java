/*
 * Three fields with getters only: the site id, its apiSign string and the nested headline
 * settings, each null unless filled.
 */
package com.dravator.basic.dao.model.response.main;

/** The site information JSON (json/config/site.sitejson). */
public class RequestSiteInfoResult {
    private String id;
    private String apiSign;
    private TopNewsInfo topNewsInfo;

    public String getId() {
        return id;
    }

    public String getApiSign() {
        return apiSign;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }
}
