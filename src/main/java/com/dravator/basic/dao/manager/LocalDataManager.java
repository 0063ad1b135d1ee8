/*
 * Persists app data as keyed entries in a FileCache kept under the app's internal files directory,
 * with one getter and one saver per kind of data. Many keys join a fixed prefix with the current
 * site id, a channel id or code, the app version code or the user id, so entries are kept apart
 * per site, channel, build or user. A getter finds an entry only when it builds the same key
 * string as the matching saver. The constructor opens the cache first and then runs a one-time
 * move of user info from an older external directory.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.alireview.AliTokenResponse;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.DaoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import storage.FileCache;
import user.UserHelper;

public class LocalDataManager extends DataManagerBase {

    /**
     * Every method except the constructor dereferences this field, so it must be set before any of
     * them is called; it stays null if FileCache.get throws.
     */
    public FileCache cache;

    public LocalDataManager(Context applicationContext) {
        super(applicationContext);
        try {
            cache = FileCache.get(applicationContext.getFilesDir());
            // Runs after the cache is assigned because the migration calls saveUserInfo, which
            // writes into the cache.
            migrateFromExternal(applicationContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AppConfigBean getAppConfig() {
        // Always null and the saver below stores nothing, so app config never comes from this
        // cache.
        return null;
    }

    @Override
    public void saveAppConfig(AppConfigBean item) {

    }

    @Override
    public NewsContentResult getCarouselList(CarouseListParams params) {
        // The channel id wins and the code is used only when the id is empty; with site id "s1",
        // an empty id and code "news", the key is "CarouseLists1news".
        String id = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        final String key = "CarouseList" + AppThemeInstance.getInstance().getSiteId() + id;
        return cache.getObject(key, NewsContentResult.class);
    }

    @Override
    public void saveCarouselList(CarouseListParams params, NewsContentResult result) {
        String id = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        final String key = "CarouseList" + AppThemeInstance.getInstance().getSiteId() + id;
        cache.putObject(key, result);
    }

    @Override
    public NewsContentResult getStickyNews() {
        final String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
        return cache.getObject(key, NewsContentResult.class);
    }

    @Override
    public void saveStickyNews(NewsContentResult result) {
        final String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
        cache.putObject(key, result);
    }

    @Override
    public NewsContentResult getStyleCards(NewsStyleCardParams params) {
        String id = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        // The version code at the end makes each app build use its own key, so cards saved by an
        // older build are not read back after an upgrade.
        final String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId() + id + AppUtils.getVersionCode(context);
        return cache.getObject(key, NewsContentResult.class);
    }

    @Override
    public void saveStyleCards(NewsStyleCardParams params, NewsContentResult result) {
        String id = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        final String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId() + id + AppUtils.getVersionCode(context);
        cache.putObject(key, result);
    }

    public NewsContentResult getNewsContent(String key) {
        // An empty NewsContentResult stands in for a missing entry, so this method never returns
        // null.
        NewsContentResult contentResult = cache.getObject("NewsContentResult" + key + AppUtils.getVersionCode(context), NewsContentResult.class);
        if (contentResult == null) {
            contentResult = new NewsContentResult();
        }
        return contentResult;
    }

    public void saveNewsContent(String key, NewsContentResult result) {
        cache.putObject("NewsContentResult" + key + AppUtils.getVersionCode(context), result);
    }

    @Override
    public ChannelListResult getChannelList(ChannelListParams params) {
        // In safe mode a request that does not ask for the cache gets null here, and
        // saveChannelList skips writing for the same request, so that request neither reads nor
        // writes.
        if (PreferenceUtils.getBoolean(AppUtils.getAppContext(), "KEY_IS_OPEN_SAFE_MODE")
                && !params.isUseCache()) {
            return null;
        }
        String id = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        // The 0/1 suffix keeps locally sorted and unsorted lists for the same channel under
        // separate keys.
        int flag = params.isUseLocalSort()? 1 : 0;
        final String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId() + id + flag;
        return cache.getObject(key, ChannelListResult.class);
    }

    @Override
    public void saveChannelList(ChannelListParams params, ChannelListResult result) {
        if (PreferenceUtils.getBoolean(AppUtils.getAppContext(), "KEY_IS_OPEN_SAFE_MODE")
                && !params.isUseCache()) {
            return;
        }
        String id = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        int flag = params.isUseLocalSort()? 1 : 0;
        final String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId() + id + flag;
        cache.putObject(key, result);
    }

    public String getClipboardText() {
        return cache.getString("ClipboardText");
    }

    public void saveClipboardText(String clipboardText) {
        cache.putString("ClipboardText", clipboardText);
    }

    public UserInfoBean getUserInfo() {
        return cache.getObject(getUserInfoKey(), UserInfoBean.class);
    }

    public void saveUserInfo(UserInfoBean userInfoBean) {
        // Passing null deletes the stored user, which is how a logout would clear it.
        if (userInfoBean == null) {
            cache.remove(getUserInfoKey());
        } else {
            cache.putObject(getUserInfoKey(), userInfoBean);
        }
    }

    public final String getUserInfoKey() {
        // A constant key that the local-channel key and the external migration also build on.
        String key = "UserInfo_verUp1";
        return key;
    }

    public int getIntValue(String key) {
        String v = cache.getString(key);
        if (!TextUtils.isEmpty(v)) {
            // Integer.parseInt throws NumberFormatException if the stored text is not a whole
            // number; for example, after setFlagOn("x") this returns 1, and after setFlagOff it
            // returns 0.
            return Integer.parseInt(v);
        }
        return 0;
    }

    public void removeByKey(String key) {
        cache.remove(key);
    }

    public long getTimestamp(String url) {
        // The URL becomes part of the key, e.g. "time:" followed by the URL, so each URL has its
        // own timestamp.
        String key = "time:" + url;
        String v = cache.getString(key);
        if (!TextUtils.isEmpty(v)) {
            return Long.parseLong(v);
        }
        return 0;
    }

    public void saveTimestamp(String url, long ts) {
        String key = "time:" + url;
        cache.putString(key, String.valueOf(ts));
    }

    @Override
    public BindRankModularData getBoundStreet() {
        return cache.getObject("UserBoundStreet", BindRankModularData.class);
    }

    @Override
    public void saveBoundStreet(BindRankModularData modularData) {
        // Null removes the entry rather than storing null, so the getter then returns null.
        if (modularData == null) {
            cache.remove("UserBoundStreet");
            return;
        }
        cache.putObject("UserBoundStreet", modularData);
    }

    @Override
    public void saveLocalChannelInfo(ChannelBean result) {
        if (result == null) {
            cache.remove(getLocalChannelInfoKey());
            return;
        }
        cache.putObject(getLocalChannelInfoKey(), result);
    }

    /** The area last picked on a local channel, or null. */
    public ChannelBean getLocalChannelInfo() {
        return cache.getObject(getLocalChannelInfoKey(), ChannelBean.class);
    }

    public final String getLocalChannelInfoKey() {
        // Gives "UserInfo_verUp1_localChannelInfo".
        return getUserInfoKey() + "_localChannelInfo";
    }

    public void saveIntegralResponse(AddIntegralResponse addIntegralResponse) {
        if (addIntegralResponse == null) {
            return;
        }
        if (getUserInfo() == null) {
            return;
        }
        // The key is the response code followed by the user id, with no prefix, which is the same
        // shape getIntegralResponseFor reads when it is given that code.
        cache.putObject(addIntegralResponse.getCode() + getUserInfo().getId(), addIntegralResponse);
    }

    /**
     * Only stored entries are returned; nothing is fetched. The key is the DaoUtils prefix,
     * ssjfId, leniientId and user id in that order, which matches what saveIntegralResponseFor
     * writes when key is ssjfId and leniientId equals the response code.
     */
    public AddIntegralResponse getIntegralResponse(String ssjfId, String leniientId) {
        if (getUserInfo() == null) {
            return null;
        }
        if (ssjfId == null) {
            return null;
        }
        return cache.getObject(DaoUtils.getKeyPrefix() + ssjfId + leniientId + getUserInfo().getId(), AddIntegralResponse.class);
    }

    @Override
    public void saveIntegralResponseFor(String key, AddIntegralResponse addIntegralResponse) {
        if (addIntegralResponse == null) {
            return;
        }
        if (key == null) {
            return;
        }
        if (getUserInfo() == null) {
            return;
        }
        // The key is the DaoUtils prefix, then the caller's key, then the response code, then the
        // user id, so each user keeps separate records.
        cache.putObject(DaoUtils.getKeyPrefix() + key + addIntegralResponse.getCode() + getUserInfo().getId(), addIntegralResponse);
    }

    @Override
    public AddIntegralResponse getIntegralResponseFor(String key) {
        if (getUserInfo() == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return cache.getObject(key + getUserInfo().getId(), AddIntegralResponse.class);
    }

    @Override
    public List<String> getStringList(String key) {
        String v = cache.getString(key);
        if (!TextUtils.isEmpty(v)) {
            List<String> channels = new ArrayList<>();
            // The list is copied into an ArrayList so callers can add or remove items, which the
            // fixed-size list from Arrays.asList would reject; an item that itself held a comma
            // comes back as two items.
            channels.addAll(Arrays.asList(v.split(",")));
            return channels;
        }
        return null;
    }

    @Override
    public void saveStringList(String key, List<String> stringList) {
        final String value;
        if (stringList != null && stringList.size() > 0) {
            value = TextUtils.join(",", stringList);
        } else {
            // An empty or null list is stored as "", which getStringList reads back as null, not
            // as an empty list.
            value = "";
        }
        cache.putString(key, value);
    }

    @Override
    public Map<String, Long> getLongMap(String key) {
        Map<String, Long> map = new HashMap<>();
        String jsonMap = cache.getString(key);
        if (!TextUtils.isEmpty(jsonMap)) {
            Type mapType = new TypeToken<HashMap<String, Long>>() {}.getType();
            // A stored value is parsed as a HashMap, so insertion order is not kept; when nothing
            // is stored, an empty LinkedHashMap is returned instead.
            map = new Gson().fromJson(jsonMap, mapType);
            return map;
        }
        return new LinkedHashMap<>();
    }

    @Override
    public void saveLongMap(Map<String, Long> map, String key) {
        // A null map is ignored, so any old entry under the key is kept.
        if (map != null)
        cache.putObject(key, map);
    }

    public void removeAppointment(String inCode) {
        if (TextUtils.isEmpty(inCode)) return;
        // The user id in the key keeps each user's appointments apart; an empty code is ignored
        // here and in saveAppointment.
        String key = "appointment_" + UserHelper.getInstance().getUserId() + inCode;
        cache.remove(key);
    }

    public void saveAppointment(String inCode) {
        if (TextUtils.isEmpty(inCode)) return;
        String key = "appointment_" + UserHelper.getInstance().getUserId() + inCode;
        cache.putString(key, inCode);
    }

    public boolean isAppointed(String inCode) {
        String key = "appointment_" + UserHelper.getInstance().getUserId() + inCode;
        String v = cache.getString(key);
        // The stored value is the code itself, so a match means saveAppointment ran for this user
        // and code and removeAppointment has not run since.
        return TextUtils.equals(v, inCode);
    }

    private static final String TAG = "LocalDataManager";

    public boolean hasKey(String key) {
        try {
            // getFile can throw FileNotFoundException for an absent key, which is logged and
            // reported as false; any other Throwable also gives false.
            return cache.getFile(key) != null;
        } catch (FileNotFoundException e){
            Log.e(TAG, "hasKey: " + key);
            return false;
        } catch (Throwable t) {
            return false;
        }
    }
    public void markCached(String key) {
        // Stores a marker value so the key exists, which is what hasKey checks for.
        cache.putString(key, "cached");
    }

    public AliTokenResponse getAliToken() {
        Gson gson = new Gson();
        // Gson returns null for null input, so a missing entry gives null here and this method
        // returns null.
        AliTokenResponse tokenResponse = gson.fromJson(cache.getString("ali_token"), AliTokenResponse.class);
        // A token is returned only while the current time is before its expiration converted by
        // DaoUtils.toMillis; an expired token gives null but is left in the cache.
        if (tokenResponse != null && (System.currentTimeMillis() < DaoUtils.toMillis(tokenResponse.getCredentials().getExpiration()))) {
            return tokenResponse;
        }
        return null;
    }

    public void saveAliToken(AliTokenResponse response) {
        // Only a token with credentials that has not yet expired is written; anything else leaves
        // the previous entry in place.
        if (response != null && response.getCredentials() != null && (System.currentTimeMillis() < DaoUtils.toMillis(response.getCredentials().getExpiration()))) {
            Gson gson = new Gson();
            cache.putString("ali_token", gson.toJson(response));
        }
    }

    public void saveSnapMediaId(String snapMediaId) {
        cache.putString("SNAP_MEDIA_ID", snapMediaId);
    }

    public String getSnapMediaId() {
        String v = cache.getString("SNAP_MEDIA_ID");
        // A missing value is returned as "" so callers never get null.
        return TextUtils.isEmpty(v) ? "" : v;
    }

    public String getLastRtfChannelId() {
        return cache.getObject("LastRtfChannelId", String.class);
    }

    public void saveLastRtfChannelId(String lastRtfChannelId) {
        cache.putObject("LastRtfChannelId", lastRtfChannelId);
    }

    public void setFlagOn(String flag) {
        // Flags are stored as the strings "1" and "0", which getIntValue turns into 1 and 0.
        cache.putString(flag, String.valueOf(1));
    }

    public void setFlagOff(String flag) {
        cache.putString(flag, String.valueOf(0));
    }

    public void removeEntry(String key) {
        cache.remove(key);
    }

    public RequestSiteInfoResult getSiteInfo() {
        // The key here is fixed, while saveSiteInfo writes "Site-" plus the result's id, so this
        // finds only a result saved with that exact id.
        return cache.getObject("Site-3f5a0e54f3094f489092406fd826d6b5", RequestSiteInfoResult.class);
    }

    public void saveSiteInfo(RequestSiteInfoResult result) {
        if (result == null) {
            return;
        }
        // Null is ignored, so the earlier site info stays in the cache.
        cache.putObject("Site-" + result.getId(), result);
    }

    public String getSiteString() {
        return cache.getString("SiteString-3f5a0e54f3094f489092406fd826d6b5");
    }

    public void saveSiteString(String string) {
        if (string == null) {
            return;
        }
        // Uses the same fixed key that getSiteString reads.
        String key = "SiteString-3f5a0e54f3094f489092406fd826d6b5";
        cache.putString(key, string);
    }

    @Override
    public void clearAll() {
        // Removes every entry, including user info, appointments and tokens, not just this site's
        // data.
        cache.clear();
    }

    public SplashADResult getSplashAd(RequestSplashADParam params) {
        // Reads "SplashADResult" plus the request's site id, so it finds an entry only when
        // saveSplashAd was given that site id as its key.
        String key = "SplashADResult" + params.getSiteId();
        return cache.getObject(key, SplashADResult.class);
    }

    public void saveSplashAd(String key, SplashADResult result) {
        cache.putObject("SplashADResult" + key, result);
    }

    public List<ChannelJson> getChannels() {
        String key = "Channels" + AppThemeInstance.getInstance().getSiteId();
        String json = cache.getString(key);
        // Returns null when nothing is stored under the key, because Gson returns null for null
        // input.
        return new Gson().fromJson(json, new TypeToken<ArrayList<ChannelJson>>() {}.getType());
    }

    public void saveChannels(List<ChannelJson> list) {
        String key = "Channels" + AppThemeInstance.getInstance().getSiteId();
        cache.putObject(key, list);
    }

    // Moves the user info once from the old external cache dir into the internal one.
    public final void migrateFromExternal(Context context) {

        // A preference flag limits the move to one run; it is set in the finally block, so it is
        // also set after a failure or an early return and the move is never retried.
        if (PreferenceUtils.getBoolean(context, "sp_key_user_data_migrated_from_external", false)) {
            return;
        }

        try {
            // getExternalFilesDir can return null, for example when external storage is not
            // available.
            File externalDir = context.getExternalFilesDir("xy_cache");

            if (externalDir == null) {
                return;
            }

            FileCache externalFileCache = FileCache.get(externalDir);

            final String userInfoKey = getUserInfoKey();

            UserInfoBean userInfoBean = externalFileCache.getObject(userInfoKey, UserInfoBean.class);
            // A user with no id is left where it is and not copied.
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
                // The external copy is removed before the internal save, so the user data is not
                // left in both places.
                externalFileCache.remove(userInfoKey);
                saveUserInfo(userInfoBean);
            }

        } catch (Exception e) {
            Log.e(TAG, "An error occurred during the migration task.", e);
        } finally {
            PreferenceUtils.putBoolean(context, "sp_key_user_data_migrated_from_external", true);
        }
    }

}
