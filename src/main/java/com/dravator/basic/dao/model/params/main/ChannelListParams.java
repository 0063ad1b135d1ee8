/*
 * Collects the options for one channel-list request and converts its string fields into a query
 * map. The two flags useCache and useLocalSort stay out of that map and are read only through
 * their getters. getMap builds its map from seven string fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.text.TextUtils;

import java.util.HashMap;

/** A channel-list request: by parent id or code, from the cache or the server. */
public class ChannelListParams {
    private String pid;
    private String code;
    private boolean useCache;
    private boolean useLocalSort;
    private String jsonPath;
    private String longCode;
    private String sourceType;
    private String otherChannel;
    private String otherSite;

    public String getPid() {
        return pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    /** The request's query: each field that is set. */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        // Each row pairs the query key sent to the server with the current field value; renaming a
        // field leaves its key unchanged.
        String[][] fields = {{"pid", pid}, {"code", code}, {"jsonPath", jsonPath}, {"longCode", longCode},
                {"sourceType", sourceType}, {"otherChannel", otherChannel}, {"otherSite", otherSite}};
        for (String[] field : fields) {
            // TextUtils.isEmpty is true for both null and "", so both are skipped: with only code
            // set to "a1" the map is {code=a1}, and a request with nothing set gives an empty map.
            if (!TextUtils.isEmpty(field[1])) {
                map.put(field[0], field[1]);
            }
        }
        return map;
    }
}
