/*
 * Answers per-site feature questions for the app's screens. Each public static method works out
 * one switch, number, string or URL on every call, and the class keeps no fields of its own. Most
 * getters follow one order. If the JSON object from RemoteConfig has the method's key, that value
 * is returned as is. Otherwise a chain of SiteConfig flag checks runs top to bottom, the first
 * matching branch wins, and a fixed default ends the chain. Some results come from
 * AppThemeInstance, from preferences through PreferenceUtils, or from other methods here.
 * filterFootList and setBenDiChannelOtherSiteInfo change the objects passed to them, and
 * shouldUseX5WebView resets the X5 SDK whenever it answers false.
 */
package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.QbSdk;
import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.common.utils.AssetUtils;
import com.dravator.basic.common.utils.CryptoUtils;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.client.ClientUtils;

import appstate.AppState;
import decoration.GridSpaceDecoration;
import decoration.ListSpaceDecoration;
import json.JsonUtils;
import remoteconfig.RemoteConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Site specific feature switches. Most of them can be overridden by a key in the remote config.
 */
public class AppFeatureFlags {

    /**
     * Without the remote key, a site gets 4 items per line only if it carries none of the listed
     * flags, and 5 if it carries any one of them. Example: a site with the Y flag and no remote
     * key gets 5; a site with none of these flags gets 4. Nothing here caches the answer, so each
     * call reads whatever getConfig returns at that moment.
     */
    public static int getCenterNavLineItemNum() {
        // Gson's getAsInt accepts a JSON number or a numeric string such as "5". A non-numeric
        // string throws NumberFormatException, and this getter does not catch it; the same holds
        // for every plain remote int getter below.
        if (RemoteConfig.getInstance().getConfig().has("fetchCenterNavLineItemNum")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCenterNavLineItemNum").getAsInt();
        }
        if (!SiteConfig.isSiteFlagD0() && !SiteConfig.isSiteFlagLowerT() && !SiteConfig.isSiteFlagLowerG0()
                && !SiteConfig.isSiteFlagLowerQ() && !SiteConfig.isSiteFlagLowerA0() && !SiteConfig.isSiteFlagB0()
                && !SiteConfig.isSiteFlagC0() && !SiteConfig.isSiteFlagLowerC() && !SiteConfig.isSiteFlagLowerU()
                && !SiteConfig.isSiteFlagH() && !SiteConfig.isSiteFlagLowerC0() && !SiteConfig.isSiteFlagLowerD()
                && !SiteConfig.isSiteFlagE0() && !SiteConfig.isSiteFlagLowerX0() && !SiteConfig.isSiteFlagLowerH()
                && !SiteConfig.isSiteFlagLowerL() && !SiteConfig.isSiteFlagLowerT0() && !SiteConfig.isSiteFlagLowerJ0()
                && !SiteConfig.isSiteFlagLowerO0() && !SiteConfig.isSiteFlagLowerL0() && !SiteConfig.isSiteFlagLowerU0()
                && !SiteConfig.isSiteFlagY() && !SiteConfig.isSiteFlagLowerW() && !SiteConfig.isSiteFlagLowerN()) {
            return 4;
        }
        return 5;
    }

    /**
     * Remote RecordVideoSecond wins. Otherwise the LowerW site gets 0 and every other site gets
     * 60.
     */
    public static int getRecordVideoSecond() {
        if (RemoteConfig.getInstance().getConfig().has("RecordVideoSecond")) {
            return RemoteConfig.getInstance().getConfig().get("RecordVideoSecond").getAsInt();
        }
        if (SiteConfig.isSiteFlagLowerW()) {
            return 0;
        }
        return 60;
    }

    /**
     * Null or empty keys return false before startsWith runs, so callers may pass null. The prefix
     * test is case-sensitive, so "MediaCategory_news" does not match.
     */
    public static boolean isMediaCategoryKey(String key) {
        return !TextUtils.isEmpty(key) && key.startsWith("mediacategory_");
    }

    /**
     * getAsBoolean returns true only for JSON true or a string equal to "true" in any letter case.
     * A remote value of 1 reads as false, because Gson passes the number's text to
     * Boolean.parseBoolean. The same reading applies to every remote boolean in this class.
     */
    public static boolean isUseColorfulWeatherIcon() {
        if (RemoteConfig.getInstance().getConfig().has("isUseColorfulWeatherIcon")) {
            return RemoteConfig.getInstance().getConfig().get("isUseColorfulWeatherIcon").getAsBoolean();
        }
        return SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerN();
    }

    /**
     * Without the remote key, B0, E0 and LowerU0 are tested before LowerA0, so a site carrying
     * both B0 and LowerA0 gets 1 line, not 3. Every other site gets 2.
     */
    public static int getCenterNavLineNum() {
        if (RemoteConfig.getInstance().getConfig().has("fetchCenterNavLineNum")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCenterNavLineNum").getAsInt();
        }
        if (SiteConfig.isSiteFlagB0() || SiteConfig.isSiteFlagE0() || SiteConfig.isSiteFlagLowerU0()) {
            return 1;
        } else if (SiteConfig.isSiteFlagLowerA0()) {
            return 3;
        }
        return 2;
    }

    /**
     * getAsString on a JSON number returns its text, so a remote value of 12345 comes back as the
     * string "12345".
     */
    public static String getReportCollectionCode() {
        if (RemoteConfig.getInstance().getConfig().has("ReportCollectionCode")) {
            return RemoteConfig.getInstance().getConfig().get("ReportCollectionCode").getAsString();
        }
        return "";
    }

    /**
     * The remote value decides; without it only the D0 and LowerB sites show media classification
     * on the media channel.
     */
    public static boolean isMediaChannelShowMediaClassification() {
        if (RemoteConfig.getInstance().getConfig().has("isMediaChannelShowMediaClassification")) {
            return RemoteConfig.getInstance().getConfig().get("isMediaChannelShowMediaClassification").getAsBoolean();
        }
        return SiteConfig.isSiteFlagD0() || SiteConfig.isSiteFlagLowerB();
    }

    /**
     * With no remote value, the answer is true for any of three sites, LowerO0, U and E0. No theme
     * or preference value takes part here.
     */
    public static boolean isNeedElderMode() {
        if (RemoteConfig.getInstance().getConfig().has("isNeedElderMode")) {
            return RemoteConfig.getInstance().getConfig().get("isNeedElderMode").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerO0() || SiteConfig.isSiteFlagU() || SiteConfig.isSiteFlagE0();
    }

    /**
     * Fixed at 0 for every site; remote config is not read.
     */
    public static int getDefaultZero() {
        return 0;
    }

    /**
     * The remote robotUrl wins. Without it, only LowerU gets the built-in assistant page, whose
     * query asks for hideTopView=1 and login=1.
     */
    public static String getRobotUrl() {
        if (RemoteConfig.getInstance().getConfig().has("robotUrl")) {
            return RemoteConfig.getInstance().getConfig().get("robotUrl").getAsString();
        }
        if (SiteConfig.isSiteFlagLowerU()) {
            return "https://assistant.example/?hideTopView=1&login=1";
        }
        return "";
    }

    public static boolean isDisabledFeature() {
        return false;
    }

    /**
     * Answers true unless RomUtils reports a Huawei ROM and Build.BRAND also equals HONOR,
     * ignoring case. A Huawei ROM with any other brand, or a HONOR brand on a ROM not reported as
     * Huawei, still counts as not Honor.
     */
    public static boolean isNotHonorDevice() {
        return !com.blankj.utilcode.util.RomUtils.isHuawei() || !Build.BRAND.equalsIgnoreCase("HONOR");
    }

    /**
     * The checks run in this order, so a site carrying both LowerO and D0 gets style 1. D0,
     * LowerG0, Q or LowerM0 get 2, LowerG or LowerN get 3, and all other sites get 0.
     */
    public static int getChildChannelTopNavigationStyle() {
        if (RemoteConfig.getInstance().getConfig().has("childChannelTopNavigationStyle")) {
            return RemoteConfig.getInstance().getConfig().get("childChannelTopNavigationStyle").getAsInt();
        }
        if (SiteConfig.isSiteFlagLowerO() || SiteConfig.isSiteFlagF0()) {
            return 1;
        } else if (SiteConfig.isSiteFlagD0() || SiteConfig.isSiteFlagLowerG0() || SiteConfig.isSiteFlagQ()
                || SiteConfig.isSiteFlagLowerM0()) {
            return 2;
        } else if (SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerN()) {
            return 3;
        }
        return 0;
    }

    /**
     * Returns one of two fixed navigation type codes: 20024 for LowerA0 and 20004 for the rest,
     * unless remote config supplies its own int.
     */
    public static int getServiceNavigationTypeAndroid() {
        if (RemoteConfig.getInstance().getConfig().has("serviceNavigationTypeAndroid")) {
            return RemoteConfig.getInstance().getConfig().get("serviceNavigationTypeAndroid").getAsInt();
        }
        if (SiteConfig.isSiteFlagLowerA0()) {
            return 20024;
        }
        return 20004;
    }

    /**
     * False unless remote config sets isNewFestive; no site flag turns it on.
     */
    public static boolean isNewFestive() {
        if (RemoteConfig.getInstance().getConfig().has("isNewFestive")) {
            return RemoteConfig.getInstance().getConfig().get("isNewFestive").getAsBoolean();
        }
        return false;
    }

    // Resets the X5 kernel when the system WebView has to be used instead.
    public static boolean shouldUseX5WebView(Context context) {
        // X5 is chosen only when DeviceUtils does not report the device as unsupported and the
        // site carries none of the six listed flags. Any one failing condition sends control to
        // the reset below.
        if (!DeviceUtils.isX5Unsupported() && !SiteConfig.isSiteFlagD0() && !SiteConfig.isSiteFlagA0()
                && !SiteConfig.isSiteFlagLowerZ0() && !SiteConfig.isSiteFlagQ() && !SiteConfig.isSiteFlagH()
                && !SiteConfig.isSiteFlagF()) {
            return true;
        }
        // The reset runs on every false answer, so each call that picks the system WebView repeats
        // it. Callers get this side effect along with the boolean.
        QbSdk.reset(context);
        return false;
    }

    public static String getCloudShareUrl() {
        if (TextUtils.isEmpty("sitecode")) {
            return "";
        } else {
            return "https://shop.example/statics/cloud-application-o2o-user-h5/pages/ucenter/accountManage/cloudShare/cloudShare";
        }
    }

    /**
     * Precedence is remote shareDesc first, then the share_intro_hz string resource for site J,
     * then the theme's default share text. Only the J branch uses the Activity argument, through
     * getString.
     */
    public static String getShareDesc(Activity activity) {
        if (RemoteConfig.getInstance().getConfig().has("shareDesc")) {
            return RemoteConfig.getInstance().getConfig().get("shareDesc").getAsString();
        } else if (SiteConfig.isSiteFlagJ()) {
            return activity.getString(R.string.share_intro_hz);
        }
        return AppThemeInstance.getInstance().getDefaultShareDesc();
    }

    /**
     * Pure flag check with no remote override. It is true for Q or LowerM0, the same pair that
     * gets the locality real-name page in getRealNameAuthUrl.
     */
    public static boolean isLocalServiceSite() {
        return SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagLowerM0();
    }

    // The remote key tells whether to remove the SDK, so its value is inverted.
    public static boolean isCloudSdkEnabled() {
        // When the key is present, its inverted value alone decides. The long site list below is
        // read only when the key is absent.
        if (RemoteConfig.getInstance().getConfig().has("removeXinYiCloudSDK")) {
            return !RemoteConfig.getInstance().getConfig().get("removeXinYiCloudSDK").getAsBoolean();
        }
        // The fallback ORs many site flags plus isSomeRegionGroup, and any single match enables
        // the SDK. isSomeRegionGroup may itself consult remote config before its own flags.
        return SiteConfig.isSiteFlagLowerO()
                || SiteConfig.isSiteFlagL()
                || SiteConfig.isSiteFlagI()
                || SiteConfig.isSiteFlagLowerX0()
                || AppFeatureFlags.isSomeRegionGroup()
                || SiteConfig.isSiteFlagF()
                || SiteConfig.isSiteFlagC0()
                || SiteConfig.isSiteFlagLowerB()
                || SiteConfig.isSiteFlagLowerC()
                || SiteConfig.isSiteFlagK()
                || SiteConfig.isSiteFlagLowerU()
                || SiteConfig.isSiteFlagH()
                || SiteConfig.isSiteFlagLowerC0()
                || SiteConfig.isSiteFlagE0()
                || SiteConfig.isSiteFlagLowerD()
                || SiteConfig.isSiteFlagF0()
                || SiteConfig.isSiteFlagQ()
                || SiteConfig.isSiteFlagB0()
                || SiteConfig.isSiteFlagLowerY()
                || SiteConfig.isSiteFlagP()
                || SiteConfig.isSiteFlagO()
                || SiteConfig.isSiteFlagLowerI0()
                || SiteConfig.isSiteFlagE()
                || SiteConfig.isSiteFlagLowerY0()
                || SiteConfig.isSiteFlagLowerN0()
                || SiteConfig.isSiteFlagD()
                || SiteConfig.isSiteFlagC()
                || SiteConfig.isSiteFlagLowerS0();
    }

    public static String getCommentHint(Context context) {
        // The theme's comment hint comes first. A null or empty hint falls back to the
        // say_something string resource.
        String hint = AppThemeInstance.getInstance().getCmtContent();
        // Prefixing "" only turns the chosen value into a String; it never changes the text.
        return "" + (TextUtils.isEmpty(hint) ? context.getString(R.string.say_something) : hint);
    }

    /**
     * Builds a new decoration object on each call. Spacing goes through SizeUtils.dp2px, so 6dp on
     * a screen with density 3 becomes 18 px on both axes.
     */
    public static RecyclerView.ItemDecoration getNewsListItemDecoration() {
        // LowerS0 gets a grid decoration and LowerL a 6dp list decoration. Every other site falls
        // through to the 2dp list decoration.
        if (SiteConfig.isSiteFlagLowerS0()) {
            return new GridSpaceDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(6.0F), com.blankj.utilcode.util.SizeUtils.dp2px(6.0F));
        }
        if (SiteConfig.isSiteFlagLowerL()) {
            return new ListSpaceDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(6.0F), com.blankj.utilcode.util.SizeUtils.dp2px(6.0F));
        }
        return new ListSpaceDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(2.0F), com.blankj.utilcode.util.SizeUtils.dp2px(2.0F));
    }

    /**
     * Cover images fade in on every site except Y, unless remote config says otherwise.
     */
    public static boolean isNewsListCoverFadeIn() {
        if (RemoteConfig.getInstance().getConfig().has("isNewsListCoverImageFadeIn")) {
            return RemoteConfig.getInstance().getConfig().get("isNewsListCoverImageFadeIn").getAsBoolean();
        }
        return !SiteConfig.isSiteFlagY();
    }

    /**
     * Off by default for all sites; only the remote key can switch HTML tag removal on.
     */
    public static boolean isVideoDescRemoveHtmlTag() {
        if (RemoteConfig.getInstance().getConfig().has("isVideoDescRemoveHtmlTag")) {
            return RemoteConfig.getInstance().getConfig().get("isVideoDescRemoveHtmlTag").getAsBoolean();
        }
        return false;
    }

    /**
     * Picks a per-site key prefix in the same site order as getUserHeaderPrefix and
     * getUserMoreServicePrefix. One site therefore gets matching prefixes from all three: LowerG
     * gives aq_user_common, aq_user_header_ and aq_user_more_service. Only the header variant ends
     * in an underscore.
     */
    public static String getUserCommonPrefix() {
        if (SiteConfig.isSiteFlagLowerX0()) {
            return "xc_user_common";
        } else if (SiteConfig.isSiteFlagLowerG()) {
            return "aq_user_common";
        } else if (SiteConfig.isSiteFlagQ()) {
            return "jiaxiu_user_common";
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return "dg_user_common";
        } else if (SiteConfig.isSiteFlagLowerM0()) {
            return "sgy_user_common";
        } else if (SiteConfig.isSiteFlagI()) {
            return "hj_user_common";
        } else if (SiteConfig.isSiteFlagJ()) {
            return "hz_user_common";
        }
        return "";
    }

    /**
     * Chooses which recommend API the short video list uses: the remote int, 3 for LowerW, 2 for
     * LowerS0, or 0 otherwise. A site carrying both flags gets 3, because LowerW is tested first.
     */
    public static int getShortVideoListRecommendApi() {
        if (RemoteConfig.getInstance().getConfig().has("shortVideoListRecommendApi")) {
            return RemoteConfig.getInstance().getConfig().get("shortVideoListRecommendApi").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerW()) {
            return 3;
        } else if (SiteConfig.isSiteFlagLowerS0()) {
            return 2;
        }
        return 0;
    }

    public static boolean isAlwaysEnabledFlag() {
        return true;
    }

    /**
     * Read points show on video news for all sites except LowerL0 and LowerO0 when no remote value
     * exists.
     */
    public static boolean isVideoNewsNeedReadPoint() {
        if (RemoteConfig.getInstance().getConfig().has("isVideoNewsNeedReadPoint")) {
            return RemoteConfig.getInstance().getConfig().get("isVideoNewsNeedReadPoint").getAsBoolean();
        }
        return !SiteConfig.isSiteFlagLowerL0() && !SiteConfig.isSiteFlagLowerO0();
    }

    public static int getTitleBarBackgroundColor(int themeDecorationStyle) {
        if (AppThemeInstance.getInstance().isWhiteTheme()
                || (SiteConfig.isSiteFlagI() && themeDecorationStyle == 2)) {
            return Color.WHITE;
        }
        if (SiteConfig.isSiteFlagLowerH()) {
            return Color.parseColor("");
        }
        // A remote colour string goes to Color.parseColor, which accepts forms such as #RRGGBB,
        // #AARRGGBB and a few colour names.
        if (RemoteConfig.getInstance().getConfig().has("getCustomTitleBarBackgroundColor")) {
            String color = RemoteConfig.getInstance().getConfig().get("getCustomTitleBarBackgroundColor").getAsString();
            // The theme colour is stored before parsing. An unparsable string such as "blue-ish"
            // throws inside the try, leaves this value in place, and the method returns the theme
            // colour instead of failing.
            int parsedColor = AppThemeInstance.getInstance().getThemeColor();
            try {
                parsedColor = Color.parseColor(color);
            } catch (Exception e) {
            }
            return parsedColor;
        }
        // LowerL0 gets a transparent bar only when no remote colour is configured, since the
        // remote branch returns before this check.
        if (SiteConfig.isSiteFlagLowerL0()) {
            return Color.TRANSPARENT;
        }
        return AppThemeInstance.getInstance().getThemeColor();
    }

    /**
     * Returns 6 for LowerJ0 and 3 for other sites unless remote config supplies an int.
     * getChannelJsonRequestTimeout uses the same numbers under its own key, so the two can be
     * tuned apart.
     */
    public static int getSiteJsonRequestTimeout() {
        if (RemoteConfig.getInstance().getConfig().has("siteJsonRequestTimeout")) {
            return RemoteConfig.getInstance().getConfig().get("siteJsonRequestTimeout").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return 6;
        }
        return 3;
    }

    /**
     * The remote value wins. Otherwise LowerJ0, LowerL0, LowerW and LowerN get a white news list
     * background.
     */
    public static boolean isNewsListSetBackgroundWhite() {
        if (RemoteConfig.getInstance().getConfig().has("isNewsListSetBackgroundWhite")) {
            return RemoteConfig.getInstance().getConfig().get("isNewsListSetBackgroundWhite").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerL0() || SiteConfig.isSiteFlagLowerW()
                || SiteConfig.isSiteFlagLowerN();
    }

    /**
     * Without a remote key, Y and LowerW always turn recommendation on. Every other site defers to
     * the theme's isVideoRecommendOpen, so the theme decides only for sites outside that pair.
     */
    public static boolean isVideoOpenRecommend() {
        if (RemoteConfig.getInstance().getConfig().has("isVideoOpenRecommend")) {
            return RemoteConfig.getInstance().getConfig().get("isVideoOpenRecommend").getAsBoolean();
        } else if (SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerW()) {
            return true;
        }
        return AppThemeInstance.getInstance().isVideoRecommendOpen();
    }

    /**
     * Only LowerX0 has a task prefix, xc_user_task. isTaskCenterSite tests the same flag.
     */
    public static String getUserTaskPrefix() {
        if (SiteConfig.isSiteFlagLowerX0()) {
            return "xc_user_task";
        }
        return "";
    }

    public static String getSlidingVerifyUrl() {
        if (RemoteConfig.getInstance().getConfig().has("slidingVerifyUrl")) {
            return RemoteConfig.getInstance().getConfig().get("slidingVerifyUrl").getAsString();
        }
        return String.format("%s/h5/sliding-verify/index.html?hideTopView=1", "");
    }

    /**
     * Mute is on by default only for LowerJ0; other sites play list videos with sound unless
     * remote config mutes them.
     */
    public static boolean isNewsListVideoPlayMute() {
        if (RemoteConfig.getInstance().getConfig().has("isNewsListVideoPlayMute")) {
            return RemoteConfig.getInstance().getConfig().get("isNewsListVideoPlayMute").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return true;
        }
        return false;
    }

    /**
     * The remote key is spelled isVideoVerticalWXStyle with capital X, and JsonObject.has is
     * case-sensitive, so the config must use that exact spelling.
     */
    public static boolean isVideoVerticalWxStyle() {
        if (RemoteConfig.getInstance().getConfig().has("isVideoVerticalWXStyle")) {
            return RemoteConfig.getInstance().getConfig().get("isVideoVerticalWXStyle").getAsBoolean();
        } else if (SiteConfig.isSiteFlagY()) {
            return true;
        }
        return false;
    }

    /**
     * Sites other than J get null, not a string, so callers must null-check before using the
     * version name.
     */
    public static String getHomeServeVersion() {
        if (SiteConfig.isSiteFlagJ()) {
            return "homeServeV2";
        }
        return null;
    }

    /**
     * Remote int wins. LowerL and LowerJ0 get 5, and every other site gets 0.
     */
    public static int getStatisticKeepOnlineCustomTime() {
        if (RemoteConfig.getInstance().getConfig().has("statisticKeepOnlineCustomTime")) {
            return RemoteConfig.getInstance().getConfig().get("statisticKeepOnlineCustomTime").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerL() || SiteConfig.isSiteFlagLowerJ0()) {
            return 5;
        }
        return 0;
    }

    /**
     * Only remote config can turn on publish-time sorting; the default is false for all sites.
     */
    public static boolean isNewsStyleCardFlashHotRankUsePublishTimeSort() {
        if (RemoteConfig.getInstance().getConfig().has("isNewsStyleCardFlashHotRankUsePublishTimeSort")) {
            return RemoteConfig.getInstance().getConfig().get("isNewsStyleCardFlashHotRankUsePublishTimeSort").getAsBoolean();
        }
        return false;
    }

    /**
     * The chain is tested in order, so a site that is both LowerD and LowerU gets 69, and sites in
     * isSomeRegionGroup or E0 get 80. getAsFloat accepts a number or a numeric string, so "72.5"
     * gives 72.5f.
     */
    public static float getListImageHeight() {
        if (RemoteConfig.getInstance().getConfig().has("listImageHeight")) {
            return RemoteConfig.getInstance().getConfig().get("listImageHeight").getAsFloat();
        } else if (SiteConfig.isSiteFlagLowerD()) {
            return 69.0F;
        } else if (SiteConfig.isSiteFlagLowerU()) {
            return 85.0F;
        } else if (AppFeatureFlags.isSomeRegionGroup() || SiteConfig.isSiteFlagE0()) {
            return 80.0F;
        } else if (SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerP0() || SiteConfig.isSiteFlagLowerL0()) {
            return 70.0F;
        } else if (SiteConfig.isSiteFlagLowerX0()) {
            return 60.0F;
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return 72.0F;
        } else if (SiteConfig.isSiteFlagLowerW()) {
            return 83.0F;
        }
        return 90.0F;
    }

    /**
     * Pure site flag check with no remote override; it is true for any of the eleven listed flags.
     */
    public static boolean isCommunitySite() {
        return SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagLowerO0() || SiteConfig.isSiteFlagD0()
                || SiteConfig.isSiteFlagLowerZ0() || SiteConfig.isSiteFlagP() || SiteConfig.isSiteFlagH()
                || SiteConfig.isSiteFlagO() || SiteConfig.isSiteFlagA0() || SiteConfig.isSiteFlagLowerY()
                || SiteConfig.isSiteFlagD() || SiteConfig.isSiteFlagLowerY0();
    }

    /**
     * LowerL gets 3, LowerL0 or LowerW get 10, LowerQ gets 15, and all others get 0.
     * isStatisticNewsReadDelay treats any value above 0 as enabling the delay, so these defaults
     * also switch that feature on for those sites.
     */
    public static int getStatisticNewsReadDelayTime() {
        if (RemoteConfig.getInstance().getConfig().has("statisticNewsReadDelayTime")) {
            return RemoteConfig.getInstance().getConfig().get("statisticNewsReadDelayTime").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerL()) {
            return 3;
        } else if (SiteConfig.isSiteFlagLowerL0() || SiteConfig.isSiteFlagLowerW()) {
            return 10;
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return 15;
        }
        return 0;
    }

    /**
     * Same flag pair as isSpecialLiveSite, so both methods always give the same answer.
     */
    public static boolean isSpecialLiveEnabled() {
        return SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerH0();
    }

    /**
     * True for every site unless remote config sets loadGzBankData to false.
     */
    public static boolean isLoadGzBankData() {
        if (RemoteConfig.getInstance().getConfig().has("loadGzBankData")) {
            return RemoteConfig.getInstance().getConfig().get("loadGzBankData").getAsBoolean();
        }
        return true;
    }

    public static String getCloudCountAppId() {
        if (RemoteConfig.getInstance().getConfig().has("fetchCloudCountAppId")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCloudCountAppId").getAsString();
        }
        if (!TextUtils.isEmpty("")) {
            return "";
        }
        return "";
    }

    /**
     * LowerL0 gets 10 and LowerQ gets 15. isStatisticVideoNewsReadDelay enables the delay whenever
     * this value is above 0.
     */
    public static int getStatisticVideoNewsReadDelayTime() {
        if (RemoteConfig.getInstance().getConfig().has("statisticVideoNewsReadDelayTime")) {
            return RemoteConfig.getInstance().getConfig().get("statisticVideoNewsReadDelayTime").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerL0()) {
            return 10;
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return 15;
        }
        return 0;
    }

    public static boolean isInvitationCodeEnabled() {
        // getPersonalCenterConfig may return null, so the check below tests for null before
        // reading the invitation code.
        PersonalCenterConfig config = AppThemeInstance.getInstance().getPersonalCenterConfig();
        // && binds tighter than ||, so the expression reads LowerO0 || (config != null && code ==
        // 1). LowerO0 always has invitation codes; any other site needs a non-null config whose
        // invitation code is exactly 1.
        return SiteConfig.isSiteFlagLowerO0() || config != null && config.getInvitationCode() == 1;
    }

    /**
     * True for LowerA0 or D0; no remote key can change it.
     */
    public static boolean needCountryChannelStyle() {
        return SiteConfig.isSiteFlagLowerA0() || SiteConfig.isSiteFlagD0();
    }

    public static String getCloudCountAppKey() {
        if (RemoteConfig.getInstance().getConfig().has("fetchCloudCountAppKey")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCloudCountAppKey").getAsString();
        }
        if (!TextUtils.isEmpty("")) {
            return "";
        }
        return "";
    }

    /**
     * Site J gets 5 special tabs and every other site gets 3; this is not overridable remotely.
     */
    public static int getSpecialTabCount() {
        if (SiteConfig.isSiteFlagJ()) {
            return 5;
        }
        return 3;
    }

    /**
     * The remote value wins. Otherwise the six sites listed on the next line always show the skip
     * alert.
     */
    public static boolean isOpenOtherAppShowSkipAlert() {
        if (RemoteConfig.getInstance().getConfig().has("isOpenOtherAppShowSkipAlert")) {
            return RemoteConfig.getInstance().getConfig().get("isOpenOtherAppShowSkipAlert").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerB() || SiteConfig.isSiteFlagLowerS0() || SiteConfig.isSiteFlagE0()
                || SiteConfig.isSiteFlagB0() || SiteConfig.isSiteFlagLowerA0() || SiteConfig.isSiteFlagZ()) {
            return true;
        }
        // For LowerU and W the alert shows only while the theme reports the app as in an open
        // market for the application context. Any other site gets false.
        return (SiteConfig.isSiteFlagLowerU() || SiteConfig.isSiteFlagW())
                && AppThemeInstance.getInstance().isInOpenMarket(AppUtils.getAppContext());
    }

    /**
     * The remote value is a plain substring pattern, not a regular expression, and url.contains
     * does the match. Example: a pattern "/h5/share" matches any url containing that text.
     */
    public static boolean isEvaluateJavascriptShareWebPageInfo(String url) {
        if (RemoteConfig.getInstance().getConfig().has("evaluateJavascriptShareWebPageInfo")) {
            String pattern = RemoteConfig.getInstance().getConfig().get("evaluateJavascriptShareWebPageInfo").getAsString();
            // A null or empty url returns false before contains runs. With no remote key at all,
            // the answer is false for every url.
            return !TextUtils.isEmpty(url) && url.contains(pattern);
        }
        return false;
    }

    public static String getCloudMkBaseUrl() {
        if (RemoteConfig.getInstance().getConfig().has("fetchCloudMKBaseUrl")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCloudMKBaseUrl").getAsString();
        }
        if (!TextUtils.isEmpty("")) {
            return "https://";
        }
        return "https://marketing-api.example";
    }

    /**
     * Q, LowerM0, J, LowerX0 and LowerN show 2 top news items, LowerU0 shows 3, and all others
     * show 5.
     */
    public static int getTopNewsNum() {
        if (RemoteConfig.getInstance().getConfig().has("topNewsNum")) {
            return RemoteConfig.getInstance().getConfig().get("topNewsNum").getAsInt();
        } else if (SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagLowerM0() || SiteConfig.isSiteFlagJ()
                || SiteConfig.isSiteFlagLowerX0() || SiteConfig.isSiteFlagLowerN()) {
            return 2;
        } else if (SiteConfig.isSiteFlagLowerU0()) {
            return 3;
        }
        return 5;
    }

    /**
     * Without a remote value, J, LowerJ0, LowerN and LowerW open the default-page selection.
     */
    public static boolean isOpenSelectDefaultPage() {
        if (RemoteConfig.getInstance().getConfig().has("isOpenSelectDefaultPage")) {
            return RemoteConfig.getInstance().getConfig().get("isOpenSelectDefaultPage").getAsBoolean();
        }
        return SiteConfig.isSiteFlagJ() || SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerN()
                || SiteConfig.isSiteFlagLowerW();
    }

    public static boolean isNeedSkipProgramListH5Page() {
        // The remote key is spelled needSKipProgramListH5Page with a capital K, and JsonObject.has
        // is case-sensitive, so config must match it exactly.
        if (RemoteConfig.getInstance().getConfig().has("needSKipProgramListH5Page")) {
            return RemoteConfig.getInstance().getConfig().get("needSKipProgramListH5Page").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return true;
        }
        return false;
    }

    public static String getCloudRyBaseUrl() {
        if (RemoteConfig.getInstance().getConfig().has("fetchCloudRYBaseUrl")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCloudRYBaseUrl").getAsString();
        }
        if (!TextUtils.isEmpty("")) {
            return "https://";
        }
        return "https://media-api.example";
    }

    /**
     * The chain is tested top to bottom and the first match wins. Example: LowerS0 stops at 8 even
     * though the long last group would also cover sites with other flags. A site in none of these
     * groups gets 0.
     */
    public static int getTopNewsStyle() {
        if (RemoteConfig.getInstance().getConfig().has("topNewsStyle")) {
            return RemoteConfig.getInstance().getConfig().get("topNewsStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerW() || SiteConfig.isSiteFlagLowerN()) {
            return 12;
        } else if (SiteConfig.isSiteFlagLowerL0() || SiteConfig.isSiteFlagLowerU0()) {
            return 10;
        } else if (SiteConfig.isSiteFlagLowerS0() || SiteConfig.isSiteFlagD()) {
            return 8;
        } else if (SiteConfig.isSiteFlagLowerU()) {
            return 6;
        } else if (SiteConfig.isSiteFlagC0() || SiteConfig.isSiteFlagLowerB()) {
            return 5;
        } else if (SiteConfig.isSiteFlagLowerO()) {
            return 3;
        } else if (SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagLowerM0() || SiteConfig.isSiteFlagA0()) {
            return 2;
        } else if (SiteConfig.isSiteFlagLowerQ() || SiteConfig.isSiteFlagD0() || SiteConfig.isSiteFlagLowerX0()
                || SiteConfig.isSiteFlagB0() || SiteConfig.isSiteFlagLowerY0() || SiteConfig.isSiteFlagLowerY()
                || SiteConfig.isSiteFlagO() || SiteConfig.isSiteFlagLowerI0() || SiteConfig.isSiteFlagLowerN0()
                || SiteConfig.isSiteFlagC() || SiteConfig.isSiteFlagP() || SiteConfig.isSiteFlagJ()
                || SiteConfig.isSiteFlagLowerL() || SiteConfig.isSiteFlagE() || SiteConfig.isSiteFlagLowerS()
                || SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerL()
                || SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerW0()) {
            return 1;
        }
        return 0;
    }

    /**
     * The slide verify code is on for LowerJ0, LowerO0 and LowerN when no remote value exists.
     */
    public static boolean isSlideVerifyCodeEnabled() {
        if (RemoteConfig.getInstance().getConfig().has("slideVerifyCode")) {
            return RemoteConfig.getInstance().getConfig().get("slideVerifyCode").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerO0() || SiteConfig.isSiteFlagLowerN();
    }

    /**
     * The new live countdown is on by default only for LowerA0.
     */
    public static boolean needShowNewLiveTimeDownCount() {
        if (RemoteConfig.getInstance().getConfig().has("needShowNewLiveTimeDownCount")) {
            return RemoteConfig.getInstance().getConfig().get("needShowNewLiveTimeDownCount").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerA0()) {
            return true;
        }
        return false;
    }

    public static String getCloudCountTransferKey() {
        if (RemoteConfig.getInstance().getConfig().has("fetchCloudCountTransferKey")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCloudCountTransferKey").getAsString();
        }
        if (!TextUtils.isEmpty("")) {
            return "";
        }
        return "";
    }

    /**
     * Every variant starts with the same base tokens, and only Y, W and LowerQ add one extra
     * token. The first matching flag wins, so a site with both Y and W gets the Y suffix.
     */
    public static String getUserAgentSuffix() {
        if (SiteConfig.isSiteFlagY()) {
            return "dravator MediaConvergenceXinhua xyApp xkyApp";
        } else if (SiteConfig.isSiteFlagW()) {
            return "dravator MediaConvergenceXinhua xyApp pdmiryun";
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return "dravator MediaConvergenceXinhua xyApp dgappmessenger";
        }
        return "dravator MediaConvergenceXinhua xyApp";
    }

    /**
     * Same answer as isPrimaryRegion: true only for LowerG.
     */
    public static boolean isPrimaryRegionOnly() {
        if (SiteConfig.isSiteFlagLowerG()) {
            return true;
        }
        return false;
    }

    /**
     * The video blacklist shows by default only for LowerU.
     */
    public static boolean needShowVideoBlackList() {
        if (RemoteConfig.getInstance().getConfig().has("needShowVideoBlackList")) {
            return RemoteConfig.getInstance().getConfig().get("needShowVideoBlackList").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerU()) {
            return true;
        }
        return false;
    }

    public static String getCoinsUrl() {
        if (RemoteConfig.getInstance().getConfig().has("fetchCoinsUrl")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCoinsUrl").getAsString();
        }
        // Builds the coins page from three getters: <cloud base>/statics/<coins
        // path>/index.html#/?appId=<app id>. For LowerJ0 the path part is earn-coins-h5. Each
        // piece can itself come from remote config.
        return getCloudBaseUrl() + "/statics/" + getCoinsH5Path() + "/index.html#/?appId=" + getCloudCountAppId();
    }

    public static String getVideoShareTitlePrefix() {
        if (RemoteConfig.getInstance().getConfig().has("videoShareTitlePrefix")) {
            return RemoteConfig.getInstance().getConfig().get("videoShareTitlePrefix").getAsString();
        }
        if (SiteConfig.isSiteFlagY()) {
            return "";
        }
        return "";
    }

    /**
     * Weibo login is on for every site except LowerO0 unless remote config overrides it.
     */
    public static boolean isOpenWeiBoLogin() {
        if (RemoteConfig.getInstance().getConfig().has("openWeiBoLogin")) {
            return RemoteConfig.getInstance().getConfig().get("openWeiBoLogin").getAsBoolean();
        }
        return !SiteConfig.isSiteFlagLowerO0();
    }

    /**
     * Push control for coins is on by default for J, LowerL and LowerJ0.
     */
    public static boolean isStatisticAppPushControlForCoin() {
        if (RemoteConfig.getInstance().getConfig().has("statisticAppPushControlForCoin")) {
            return RemoteConfig.getInstance().getConfig().get("statisticAppPushControlForCoin").getAsBoolean();
        }
        return SiteConfig.isSiteFlagJ() || SiteConfig.isSiteFlagLowerL() || SiteConfig.isSiteFlagLowerJ0();
    }

    public static String getCloudBaseUrl() {
        if (RemoteConfig.getInstance().getConfig().has("fetchCloudBaseUrl")) {
            return RemoteConfig.getInstance().getConfig().get("fetchCloudBaseUrl").getAsString();
        }
        if (!TextUtils.isEmpty("")) {
            return "https://";
        }
        return "https://events.example";
    }

    public static String getSiteSpecificText() {
        if (SiteConfig.isSiteFlagLowerN()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerT0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerV()) {
            return "";
        } else if (SiteConfig.isSiteFlagD0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerG0()) {
            return "";
        } else if (SiteConfig.isSiteFlagJ()) {
            return "";
        } else if (SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagLowerM0()) {
            return "";
        } else if (SiteConfig.isSiteFlagF()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerU()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerC0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerO0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerD()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerX0()) {
            return "";
        } else if (SiteConfig.isSiteFlagE0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerI()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerL0()) {
            return "";
        } else if (SiteConfig.isSiteFlagY()) {
            return "";
        } else if (SiteConfig.isSiteFlagG0()) {
            return "";
        }
        return "";
    }

    /**
     * The remote value wins. Otherwise nine listed site flags make PGC media available.
     */
    public static boolean isAvailablePgcMedia() {
        if (RemoteConfig.getInstance().getConfig().has("availablePgcMedia")) {
            return RemoteConfig.getInstance().getConfig().get("availablePgcMedia").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerN() || SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagG()
                || SiteConfig.isSiteFlagLowerT0() || SiteConfig.isSiteFlagLowerD0() || SiteConfig.isSiteFlagLowerQ()
                || SiteConfig.isSiteFlagLowerP0() || SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagD0();
    }

    /**
     * Nicknames use the @ form on every site except Y when no remote value exists.
     */
    public static boolean isNickUseAt() {
        if (RemoteConfig.getInstance().getConfig().has("nickUseAt")) {
            return RemoteConfig.getInstance().getConfig().get("nickUseAt").getAsBoolean();
        }
        return !SiteConfig.isSiteFlagY();
    }

    public static String getCoinsH5Path() {
        // Starts from coins-h5 and replaces it for three sites. getCoinsUrl places this segment
        // between /statics/ and /index.html.
        String coinsH5Path = "coins-h5";
        if (SiteConfig.isSiteFlagLowerL()) {
            coinsH5Path = "";
        } else if (SiteConfig.isSiteFlagLowerL0()) {
            coinsH5Path = "";
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            // LowerJ0 uses a separate earn-coins-h5 page. A site matching more than one of these
            // flags keeps the first branch taken.
            coinsH5Path = "earn-coins-h5";
        }
        return coinsH5Path;
    }

    public static String getEmptyKeyValue() {
        String key = "";
        if (RemoteConfig.getInstance().getConfig().has(key)) {
            return RemoteConfig.getInstance().getConfig().get(key).getAsString();
        }
        if (!TextUtils.isEmpty("")) {
            return "";
        }
        return null;
    }

    /**
     * Recording playback progress is on by default only for LowerJ0.
     */
    public static boolean isRFTVideoPlaybackSupportRecordProgress() {
        if (RemoteConfig.getInstance().getConfig().has("isRFTVideoPlaybackSupportRecordProgress")) {
            return RemoteConfig.getInstance().getConfig().get("isRFTVideoPlaybackSupportRecordProgress").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return true;
        }
        return false;
    }

    /**
     * isNewsListSourceHiddenFallback reads the same hideNewsListSourceName key. A remote value
     * sets both alike, while their site fallbacks differ.
     */
    public static boolean isNewsListSourceHidden() {
        if (RemoteConfig.getInstance().getConfig().has("hideNewsListSourceName")) {
            return RemoteConfig.getInstance().getConfig().get("hideNewsListSourceName").getAsBoolean();
        }
        return SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerQ() || SiteConfig.isSiteFlagLowerG()
                || SiteConfig.isSiteFlagLowerL0();
    }

    /**
     * Returns the remote FestivalSpecial string or a default when absent; no site flag takes part.
     */
    public static String getFestivalSpecial() {
        if (RemoteConfig.getInstance().getConfig().has("FestivalSpecial")) {
            return RemoteConfig.getInstance().getConfig().get("FestivalSpecial").getAsString();
        }
        return "";
    }

    public static String getXunFeiTtsVoiceName(boolean isEnglish) {
        // English voices read their own remote key and default to vimary on every site. Site
        // selection applies only to the non-English path below.
        if (isEnglish) {
            if (RemoteConfig.getInstance().getConfig().has("xunFeiTtsEnglishVoiceName")) {
                return RemoteConfig.getInstance().getConfig().get("xunFeiTtsEnglishVoiceName").getAsString();
            }
            return "vimary";
        }
        if (RemoteConfig.getInstance().getConfig().has("")) {
            return RemoteConfig.getInstance().getConfig().get("").getAsString();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return "";
        } else if (SiteConfig.isSiteFlagQ()) {
            return "";
        } else if (SiteConfig.isSiteFlagK()) {
            return "vixy";
        }
        return "";
    }

    /**
     * The remote key is spelled isRequestTVProgramExtraInfo with capital TV, which has() must
     * match exactly. The default is true for Y and LowerX.
     */
    public static boolean isRequestTvProgramExtraInfo() {
        if (RemoteConfig.getInstance().getConfig().has("isRequestTVProgramExtraInfo")) {
            return RemoteConfig.getInstance().getConfig().get("isRequestTVProgramExtraInfo").getAsBoolean();
        }
        return SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerX();
    }

    public static boolean containsTopicStyleCardTitle(String title) {
        JsonArray jsonArray;
        String[] titles;
        // getAsJsonArray throws IllegalStateException if the remote value is not an array, and
        // nothing here catches it. An empty array counts as no configuration, and control moves on
        // to the site default.
        if (RemoteConfig.getInstance().getConfig().has("onlyShowNewsListTopicStyleCardImageTitles")
                && (jsonArray = RemoteConfig.getInstance().getConfig()
                .get("onlyShowNewsListTopicStyleCardImageTitles").getAsJsonArray()) != null
                && !jsonArray.isEmpty()) {
            titles = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each element goes through getAsString, so a number element becomes its text; a
                // nested object or array element would throw.
                titles[i] = jsonArray.get(i).getAsString();
            }
        } else {
            titles = null;
        }
        if (titles == null || titles.length == 0) {
            if (SiteConfig.isSiteFlagLowerW()) {
                titles = new String[]{""};
            } else {
                titles = new String[0];
            }
        }
        // Matching is substring-based: the title "Weekly Focus Report" matches the card title
        // "Focus". A null title never matches, whatever the list holds.
        for (String cardTitle : titles) {
            if (title != null && title.contains(cardTitle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fixed scale of 0.08 for all sites; remote config is not read.
     */
    public static float getDefaultScale() {
        return 0.08F;
    }

    /**
     * LowerA0 is checked before LowerR0, and LowerR0 points at a staging host. getMineQuickUrl and
     * getCloudModuleUrl append their paths to whatever this returns.
     */
    public static String getAppBaseUrl() {
        if (SiteConfig.isSiteFlagLowerA0()) {
            return "";
        }
        if (SiteConfig.isSiteFlagLowerR0()) {
            return "https://staging.example";
        }
        return "https://portal.example";
    }

    /**
     * The remote value wins. Otherwise eight listed sites use the middle service navigation.
     */
    public static boolean isServiceMiddleNavigation() {
        if (RemoteConfig.getInstance().getConfig().has("isServiceMiddleNavigation")) {
            return RemoteConfig.getInstance().getConfig().get("isServiceMiddleNavigation").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerT0() || SiteConfig.isSiteFlagLowerP() || SiteConfig.isSiteFlagLowerV()
                || SiteConfig.isSiteFlagLowerC0() || SiteConfig.isSiteFlagLowerQ() || SiteConfig.isSiteFlagC0()
                || SiteConfig.isSiteFlagLowerA0() || SiteConfig.isSiteFlagLowerS();
    }

    public static void setFirstBasicFunctionFlag(Context context, boolean show) {
        // The preference key joins a fixed name with the app version name, so version 2.3.1 writes
        // FIRST_BASIC_FUNCTION2.3.1. Each app version keeps its own flag.
        PreferenceUtils.putBoolean(context, "FIRST_BASIC_FUNCTION" + AppUtils.getVersionName(context), show);
    }

    public static String getWeatherPageUrl() {
        // Returns one fixed weather page URL for all sites.
        return "https://news-site.example/html/weather.html";
    }

    public static String getMineQuickUrl() {
        // Appends the mineQuick route and its query flags to getAppBaseUrl, so the host follows
        // that method's site choice.
        return getAppBaseUrl()
                + "/statics/cloud-ydsg-h5/index.html#/pages/mineQuick/mineQuick?isYDRMModule=1&hideTopView=1&canBack=1";
    }

    /**
     * Pure flag check; true for LowerA0, LowerL, LowerJ0, LowerS or LowerW0.
     */
    public static boolean isCompactVideoLayout() {
        return SiteConfig.isSiteFlagLowerA0() || SiteConfig.isSiteFlagLowerL() || SiteConfig.isSiteFlagLowerJ0()
                || SiteConfig.isSiteFlagLowerS() || SiteConfig.isSiteFlagLowerW0();
    }

    public static void setBenDiChannelOtherSiteInfo(ChannelBean channel) {
        String siteInfo;
        // The remote string is stored as is, with no check that it is JSON.
        if (RemoteConfig.getInstance().getConfig().has("benDiChannelOtherSiteInfo")) {
            siteInfo = RemoteConfig.getInstance().getConfig().get("benDiChannelOtherSiteInfo").getAsString();
        } else {
            // The default JSON has the keys siteId, apiSign, host and other, with other set to
            // true. HashMap gives no fixed key order, so readers must parse the JSON rather than
            // compare its text.
            Map<String, Object> map = new HashMap<>();
            map.put("siteId", "");
            map.put("apiSign", "");
            map.put("host", "");
            map.put("other", Boolean.TRUE);
            siteInfo = new Gson().toJson(map);
        }
        // Overwrites whatever the channel's description held before, so the site info travels
        // inside that field.
        channel.setDescription(siteInfo);
    }

    /**
     * Same site order as getUserCommonPrefix. LowerX0 gives xc_user_header_; these prefixes end in
     * an underscore so an id can be appended directly.
     */
    public static String getUserHeaderPrefix() {
        if (SiteConfig.isSiteFlagLowerX0()) {
            return "xc_user_header_";
        } else if (SiteConfig.isSiteFlagLowerG()) {
            return "aq_user_header_";
        } else if (SiteConfig.isSiteFlagQ()) {
            return "jiaxiu_user_header_";
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return "dg_user_header_";
        } else if (SiteConfig.isSiteFlagLowerM0()) {
            return "sgy_user_header_";
        } else if (SiteConfig.isSiteFlagI()) {
            return "hj_user_header_";
        } else if (SiteConfig.isSiteFlagJ()) {
            return "hz_user_header_";
        }
        return "";
    }

    public static String getCloudModuleUrl() {
        // Like getMineQuickUrl, this builds on getAppBaseUrl and differs only in the route after
        // index.html#.
        return getAppBaseUrl() + "/statics/cloud-ydsg-h5/index.html#/?isYDRMModule=1&hideTopView=1";
    }

    /**
     * The remote key isShortVideoPlayerForceVerticalVideo differs from the method name. Without
     * it, only G0 forces vertical video.
     */
    public static boolean isShortVideoForceVertical() {
        if (RemoteConfig.getInstance().getConfig().has("isShortVideoPlayerForceVerticalVideo")) {
            return RemoteConfig.getInstance().getConfig().get("isShortVideoPlayerForceVerticalVideo").getAsBoolean();
        } else if (SiteConfig.isSiteFlagG0()) {
            return true;
        }
        return false;
    }

    /**
     * Without a remote value, LowerV and L request BBS praise and attention.
     */
    public static boolean shouldRequestBbsPraiseAndAttention() {
        if (RemoteConfig.getInstance().getConfig().has("shouldRequestBbsPraiseAndAttention")) {
            return RemoteConfig.getInstance().getConfig().get("shouldRequestBbsPraiseAndAttention").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerV() || SiteConfig.isSiteFlagL();
    }

    public static String getHideBottomBarUrl() {
        if (RemoteConfig.getInstance().getConfig().has("HideBottomBarUrl")) {
            return RemoteConfig.getInstance().getConfig().get("HideBottomBarUrl").getAsString();
        }
        if (SiteConfig.isSiteFlagY()) {
            return "";
        }
        return "";
    }

    /**
     * Remote int wins. LowerD gets style 2 and others get 1.
     */
    public static int getYwHVideoStyle() {
        if (RemoteConfig.getInstance().getConfig().has("ywHVideoStyle")) {
            return RemoteConfig.getInstance().getConfig().get("ywHVideoStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerD()) {
            return 2;
        }
        return 1;
    }

    /**
     * Bind links on short videos are supported by default for LowerJ0, D0 and W.
     */
    public static boolean isShortVideoSupportBindLink() {
        if (RemoteConfig.getInstance().getConfig().has("isShortVideoSupportBindLink")) {
            return RemoteConfig.getInstance().getConfig().get("isShortVideoSupportBindLink").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagD0() || SiteConfig.isSiteFlagW();
    }

    /**
     * Post praise and attention requests are on by default only for LowerW.
     */
    public static boolean shouldRequestPostPraiseAndAttention() {
        if (RemoteConfig.getInstance().getConfig().has("shouldRequestPostPraiseAndAttention")) {
            return RemoteConfig.getInstance().getConfig().get("shouldRequestPostPraiseAndAttention").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerW()) {
            return true;
        }
        return false;
    }

    /**
     * Default home page index is 1 for J and 0 for all other sites, unless remote config supplies
     * an int.
     */
    public static int getSelectHomePageDefaultIndex() {
        if (RemoteConfig.getInstance().getConfig().has("selectHomePageDefaultIndex")) {
            return RemoteConfig.getInstance().getConfig().get("selectHomePageDefaultIndex").getAsInt();
        } else if (SiteConfig.isSiteFlagJ()) {
            return 1;
        }
        return 0;
    }

    public static List<FootListBean> filterFootList(Context context, List<FootListBean> list) {
        // A null list is returned as null. Otherwise the same list object is changed in place and
        // returned, so callers see the removals in their own list.
        if (list == null) {
            return null;
        }
        // LowerY0 appends one extra tab parsed from the singleChannel.json asset before filtering,
        // so that tab is also subject to the review and simple-mode rules. An empty asset or a
        // null parse result adds nothing.
        if (SiteConfig.isSiteFlagLowerY0()) {
            String json = AssetUtils.readAsset(context, "singleChannel.json");
            if (!TextUtils.isEmpty(json)) {
                FootListBean bean = JsonUtils.fromJson(json, FootListBean.class);
                if (bean != null) {
                    list.add(bean);
                }
            }
        }
        // Both modes are read once, before the loop. If neither is on, the list comes back
        // untouched apart from any appended tab.
        boolean underReview = AppThemeInstance.getInstance().isInOpenMarket(context);
        boolean simpleMode = AppThemeInstance.getInstance().isSimpleMode();
        if (simpleMode || underReview) {
            Iterator<FootListBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                FootListBean bean = iterator.next();
                // Null entries are kept in the list, not removed.
                if (bean == null) {
                    continue;
                }
                // ToolType.valueOf throws IllegalArgumentException for a tool type name with no
                // matching constant, and NullPointerException for null. Either one aborts the
                // whole filter.
                if (underReview && AppTheme.ToolType.valueOf(bean.getToolType()) == AppTheme.ToolType.outlink) {
                    // While under review, outlink tabs whose link ClientUtils recognises as a
                    // client URL are dropped first. The site-specific rules below then drop
                    // outlinks whose code contains certain fixed fragments.
                    if (ClientUtils.isClientUrl(bean.getOutLinkCode())) {
                        iterator.remove();
                        // Each removal is followed by continue because Iterator.remove may be
                        // called only once per next(). Falling through to the simple-mode removal
                        // would throw IllegalStateException.
                        continue;
                    }
                    String outLinkCode = bean.getOutLinkCode();
                    // For LowerL0, an outlink is removed when its code contains either of two
                    // fixed fragments. Each check tests isEmpty first, so a null code is never
                    // searched.
                    if (SiteConfig.isSiteFlagLowerL0() && !TextUtils.isEmpty(outLinkCode)
                            && (outLinkCode.contains("h5/decoration-h5/index.html#/?code=73a4cb398465409884c0773e6be42fae")
                            || outLinkCode.contains("pages/tour/tour"))) {
                        iterator.remove();
                        continue;
                    }
                    if (SiteConfig.isSiteFlagLowerS0() && !TextUtils.isEmpty(outLinkCode)
                            && outLinkCode.startsWith("innerPage:service")) {
                        iterator.remove();
                        continue;
                    }
                    if (SiteConfig.isSiteFlagLowerX0() && !TextUtils.isEmpty(outLinkCode)
                            && (outLinkCode.contains("h5-smart-information") || outLinkCode.contains(""))) {
                        iterator.remove();
                        continue;
                    }
                    if (SiteConfig.isSiteFlagJ() && !TextUtils.isEmpty(outLinkCode)
                            && outLinkCode.contains("huishenghuo")) {
                        iterator.remove();
                        continue;
                    }
                    if (SiteConfig.isSiteFlagLowerL() && !TextUtils.isEmpty(outLinkCode)
                            && (outLinkCode.contains("cloud-application-o2o-user-h5")
                            || outLinkCode.contains("bhminsheng"))) {
                        iterator.remove();
                        continue;
                    }
                    if (SiteConfig.isSiteFlagLowerT0() && !TextUtils.isEmpty(outLinkCode)
                            && outLinkCode.contains("")) {
                        iterator.remove();
                        continue;
                    }
                }
                // In simple mode, personal and outlink tabs are removed and every other tool type
                // stays. Example: a list with one personal tab, one outlink tab and one tab of
                // another type keeps only the last.
                if (simpleMode) {
                    AppTheme.ToolType type = AppTheme.ToolType.valueOf(bean.getToolType());
                    if (type != AppTheme.ToolType.personal && type != AppTheme.ToolType.outlink) {
                        continue;
                    }
                    iterator.remove();
                }
            }
        }
        return list;
    }

    /**
     * The remote key isShortVideoSupportLongPressSpeedPlay differs from the method name. The
     * default is true only for LowerJ0.
     */
    public static boolean isShortVideoLongPressSpeedPlay() {
        if (RemoteConfig.getInstance().getConfig().has("isShortVideoSupportLongPressSpeedPlay")) {
            return RemoteConfig.getInstance().getConfig().get("isShortVideoSupportLongPressSpeedPlay").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return true;
        }
        return false;
    }

    public static boolean isStrickiestVersionHideRecommend() {
        return false;
    }

    public static String getLesseeCodeFromUa() {
        // The UA comes from getSheQuUaString, so a remote fetchSheQuUAString can change which
        // lessee code is found.
        String ua = getSheQuUaString();
        if (TextUtils.isEmpty(ua)) {
            return "";
        }
        // Splits on single spaces, and the first token containing lesseeCode decides; later tokens
        // are ignored. Example: "dravator lesseeCode/xyqm pid/330100000000" gives three tokens,
        // and the second splits on / into [lesseeCode, xyqm], so the result is xyqm.
        String[] valueArr = ua.split(" ");
        if (valueArr != null && valueArr.length > 0) {
            for (String value : valueArr) {
                if (!TextUtils.isEmpty(value) && value.contains("lesseeCode")) {
                    String[] codeArr = value.split("/");
                    // Only the piece right after the first slash is returned, so lesseeCode/a/b
                    // yields a. A token that is just lesseeCode, with no slash, yields an empty
                    // result.
                    if (codeArr != null && codeArr.length > 1) {
                        return codeArr[1];
                    }
                    return "";
                }
            }
        }
        return "";
    }

    public static boolean isNewsListSourceHiddenFallback() {
        if (RemoteConfig.getInstance().getConfig().has("hideNewsListSourceName")) {
            return RemoteConfig.getInstance().getConfig().get("hideNewsListSourceName").getAsBoolean();
        }
        // Without the shared remote key, this variant answers for W, E0 and LowerP0, a different
        // site list from isNewsListSourceHidden.
        return SiteConfig.isSiteFlagW() || SiteConfig.isSiteFlagE0() || SiteConfig.isSiteFlagLowerP0();
    }

    /**
     * All fly-card news show by default only for Y.
     */
    public static boolean isShowAllFlyCardNews() {
        if (RemoteConfig.getInstance().getConfig().has("isShowAllFlyCardNews")) {
            return RemoteConfig.getInstance().getConfig().get("isShowAllFlyCardNews").getAsBoolean();
        }
        return SiteConfig.isSiteFlagY();
    }

    public static boolean needShowPosterFootMarkTuijianChannel() {
        // Pure flag check over seven sites; no remote key can change it.
        return SiteConfig.isSiteFlagLowerO() || SiteConfig.isSiteFlagE() || SiteConfig.isSiteFlagP()
                || SiteConfig.isSiteFlagLowerY0() || SiteConfig.isSiteFlagLowerK0() || SiteConfig.isSiteFlagLowerM0()
                || SiteConfig.isSiteFlagLowerO0();
    }

    /**
     * The remote key adjustBottomLayoutToBelowPic wins. Otherwise Y and LowerD move the bottom
     * layout below the picture.
     */
    public static boolean isAdjustBottomLayoutToBelowPic() {
        if (RemoteConfig.getInstance().getConfig().has("adjustBottomLayoutToBelowPic")) {
            return RemoteConfig.getInstance().getConfig().get("adjustBottomLayoutToBelowPic").getAsBoolean();
        }
        return SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerD();
    }

    public static String getLiveNewBannerChannelCode() {
        if (RemoteConfig.getInstance().getConfig().has("liveNewBannerChannelCode")) {
            return RemoteConfig.getInstance().getConfig().get("liveNewBannerChannelCode").getAsString();
        }
        // Without a remote key, only W and LowerW get the zb_lunbo channel code.
        if (!SiteConfig.isSiteFlagW() && !SiteConfig.isSiteFlagLowerW()) {
            return "";
        }
        return "zb_lunbo";
    }

    /**
     * The remote key is hideNewsListTag. The default is true only for X.
     */
    public static boolean isHideNewsListTag() {
        if (RemoteConfig.getInstance().getConfig().has("hideNewsListTag")) {
            return RemoteConfig.getInstance().getConfig().get("hideNewsListTag").getAsBoolean();
        } else if (SiteConfig.isSiteFlagX()) {
            return true;
        }
        return false;
    }

    /** Declining the privacy policy offers the basic-function mode (the launcher's BasicFunctionDialog). */
    public static boolean isBasicFunctionEnabled() {
        return true;
    }

    public static boolean isFirstBasicFunctionShown(Context context) {
        // Reads the version-scoped key written by setFirstBasicFunctionFlag. After an update
        // changes the version name, a flag stored under the old version is not seen here.
        return PreferenceUtils.getBoolean(context, "FIRST_BASIC_FUNCTION" + AppUtils.getVersionName(context));
    }

    public static boolean isTaskCenterSite() {
        // Same flag as getUserTaskPrefix, so only LowerX0 counts as a task center site.
        if (SiteConfig.isSiteFlagLowerX0()) {
            return true;
        }
        return false;
    }

    /**
     * Voice comments are on by default only for LowerG.
     */
    public static boolean canVoiceComment() {
        if (RemoteConfig.getInstance().getConfig().has("canVoiceComment")) {
            return RemoteConfig.getInstance().getConfig().get("canVoiceComment").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerG()) {
            return true;
        }
        return false;
    }

    public static String stripMediaCategoryPrefix(String key) {
        if (isMediaCategoryKey(key)) {
            // Splits on every underscore and keeps only the second piece. "mediacategory_news"
            // becomes news, and "mediacategory_a_b" becomes a. A bare "mediacategory_" splits into
            // one piece, since String.split drops trailing empty strings, so the key is returned
            // unchanged.
            String[] parts = key.split("_");
            if (parts.length > 1) {
                key = parts[1];
            }
        }
        return key;
    }

    public static boolean isInjectFontToH5() {
        // The remote key is injectFontToh5 with a lowercase h, which has() must match exactly. The
        // default is true for D0 and LowerZ0.
        if (RemoteConfig.getInstance().getConfig().has("injectFontToh5")) {
            return RemoteConfig.getInstance().getConfig().get("injectFontToh5").getAsBoolean();
        }
        return SiteConfig.isSiteFlagD0() || SiteConfig.isSiteFlagLowerZ0();
    }

    /**
     * Comment sorting shows on every site unless remote config turns it off.
     */
    public static boolean isShowCommentSort() {
        if (RemoteConfig.getInstance().getConfig().has("isShowCommentSort")) {
            return RemoteConfig.getInstance().getConfig().get("isShowCommentSort").getAsBoolean();
        }
        return true;
    }

    public static boolean isShowCategoryIndicators() {
        if (RemoteConfig.getInstance().getConfig().has("showCategoryIndicators")) {
            return RemoteConfig.getInstance().getConfig().get("showCategoryIndicators").getAsBoolean();
        }
        // Category indicators show unless the site carries one of the ten listed flags.
        return !SiteConfig.isSiteFlagLowerE() && !SiteConfig.isSiteFlagLowerV() && !SiteConfig.isSiteFlagO()
                && !SiteConfig.isSiteFlagLowerD0() && !SiteConfig.isSiteFlagU() && !SiteConfig.isSiteFlagF()
                && !SiteConfig.isSiteFlagLowerL() && !SiteConfig.isSiteFlagLowerH() && !SiteConfig.isSiteFlagLowerM0()
                && !SiteConfig.isSiteFlagLowerQ();
    }

    public static String getWeatherIconName(String weather) {
        String defaultValue = "icon_weather_weizhi";
        // A null description yields the unknown-weather icon name. The checks below run in order
        // and the first match picks the icon, so text matching two rules gets the earlier one.
        if (weather == null) {
            return defaultValue;
        }
        if (weather.contains("")) {
            return "icon_weather_duoyun";
        } else if (weather.contains("") || weather.contains("")) {
            return "icon_weather_yun";
        } else if (weather.contains("") || "".equals(weather) || "".equals(weather) || "".equals(weather)
                || "".equals(weather) || "".equals(weather)) {
            return "icon_weather_sun";
        } else if (weather.contains("")) {
            return weather.contains("") ? "" : "icon_weather_xue";
        } else if (weather.contains("")) {
            return "icon_weather_rain";
        } else if (weather.contains("")) {
            return "icon_weather_wind";
        } else if (weather.contains("")) {
            return "icon_weather_haze";
        } else if (weather.contains("") || weather.contains("") || weather.contains("")) {
            return "icon_weather_shachen";
        } else if (weather.contains("")) {
            return "icon_weather_dawu";
        } else if (weather.contains("")) {
            return "icon_weather_gaowen";
        } else if (weather.contains("")) {
            return "icon_weather_diwen";
        }
        return defaultValue;
    }

    public static String getMoreLeaderPageUrl() {
        if (RemoteConfig.getInstance().getConfig().has("moreLeaderPageUrl")) {
            return RemoteConfig.getInstance().getConfig().get("moreLeaderPageUrl").getAsString();
        }
        // Only Y has a built-in leader page URL.
        if (SiteConfig.isSiteFlagY()) {
            return "https://news-site.example//h5/zq/index.html#/?hideTopView=0&showOutlinkMenu=0&hideCloseButton=1";
        }
        // Other sites get null, not a string, when no remote URL exists.
        return null;
    }

    /**
     * City-level ad codes are used by default only for LowerP0.
     */
    public static boolean isAdCodeUseCityLevel() {
        if (RemoteConfig.getInstance().getConfig().has("isAdCodeUseCityLevel")) {
            return RemoteConfig.getInstance().getConfig().get("isAdCodeUseCityLevel").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerP0()) {
            return true;
        }
        return false;
    }

    /**
     * The video download button shows by default only for LowerL.
     */
    public static boolean isShowDownloadVideoBtn() {
        if (RemoteConfig.getInstance().getConfig().has("isShowDownloadVideoBtn")) {
            return RemoteConfig.getInstance().getConfig().get("isShowDownloadVideoBtn").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerL()) {
            return true;
        }
        return false;
    }

    public static boolean isShowNewsCommentCountOnNewsList() {
        // The remote key is spelled showNewsCommetCountOnNewsList, and has() must match that exact
        // text. The default is true for LowerG0 and W.
        if (RemoteConfig.getInstance().getConfig().has("showNewsCommetCountOnNewsList")) {
            return RemoteConfig.getInstance().getConfig().get("showNewsCommetCountOnNewsList").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerG0() || SiteConfig.isSiteFlagW();
    }

    /**
     * Returns the remote announcement text, or a default when the key is absent; no site flag
     * takes part.
     */
    public static String getFeedbackAnnouncementContent() {
        if (RemoteConfig.getInstance().getConfig().has("feedbackAnnouncementContent")) {
            return RemoteConfig.getInstance().getConfig().get("feedbackAnnouncementContent").getAsString();
        }
        return "";
    }

    /**
     * Same site order as the other two user prefix getters. J gives hz_user_more_service.
     */
    public static String getUserMoreServicePrefix() {
        if (SiteConfig.isSiteFlagLowerX0()) {
            return "xc_user_more_service";
        } else if (SiteConfig.isSiteFlagLowerG()) {
            return "aq_user_more_service";
        } else if (SiteConfig.isSiteFlagQ()) {
            return "jiaxiu_user_more_service";
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return "dg_user_more_service";
        } else if (SiteConfig.isSiteFlagLowerM0()) {
            return "sgy_user_more_service";
        } else if (SiteConfig.isSiteFlagI()) {
            return "hj_user_more_service";
        } else if (SiteConfig.isSiteFlagJ()) {
            return "hz_user_more_service";
        }
        return "";
    }

    /**
     * Pinning videos to the top is allowed by default only for LowerU0.
     */
    public static boolean isAllowPinToTopVideo() {
        if (RemoteConfig.getInstance().getConfig().has("isAllowPinToTopVideo")) {
            return RemoteConfig.getInstance().getConfig().get("isAllowPinToTopVideo").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerU0()) {
            return true;
        }
        return false;
    }

    /**
     * Pure flag check: true for LowerG, LowerT0 or G0.
     */
    public static boolean isExtendedMediaSite() {
        return SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerT0() || SiteConfig.isSiteFlagG0();
    }

    /**
     * Fixed false for all sites.
     */
    public static boolean isSpecialStrickiestVersionEnabled() {
        return false;
    }

    public static String getFeedbackAnnouncementDept() {
        if (RemoteConfig.getInstance().getConfig().has("feedbackAnnouncementDept")) {
            return RemoteConfig.getInstance().getConfig().get("feedbackAnnouncementDept").getAsString();
        }
        return "示例单位";
    }

    public static int getNewFestiveColor() {
        if (RemoteConfig.getInstance().getConfig().has("newFestiveColor")) {
            // An unparsable remote colour, such as "light red", is caught and the theme colour is
            // returned instead, the same fallback used when the key is absent.
            String color = RemoteConfig.getInstance().getConfig().get("newFestiveColor").getAsString();
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return AppThemeInstance.getInstance().getThemeColor();
            }
        }
        return AppThemeInstance.getInstance().getThemeColor();
    }

    public static boolean isSomeRegionGroup() {
        if (RemoteConfig.getInstance().getConfig().has("")) {
            return RemoteConfig.getInstance().getConfig().get("").getAsBoolean();
        }
        // These four site flags form the group when no remote value exists. isCloudSdkEnabled and
        // getListImageHeight reuse this group.
        return SiteConfig.isSiteFlagU() || SiteConfig.isSiteFlagLowerV0() || SiteConfig.isSiteFlagLowerQ0()
                || SiteConfig.isSiteFlagLowerB0();
    }

    public static boolean isPrimaryRegion() {
        // Same flag as isPrimaryRegionOnly, so the two always agree.
        return SiteConfig.isSiteFlagLowerG();
    }

    public static boolean isShowNewsViewOnNewsList() {
        if (RemoteConfig.getInstance().getConfig().has("showNewsViewOnNewsList")) {
            return RemoteConfig.getInstance().getConfig().get("showNewsViewOnNewsList").getAsBoolean();
        }
        // The theme's read-count setting is used only when remote config has no key. 1 shows
        // views, -1 defers to the site flags, and any other value such as 0 or 2 hides them.
        int showType = AppThemeInstance.getInstance().getShowNewsListReadCount();
        // -1 means the theme leaves it to the site defaults
        if (showType == -1) {
            // && binds tighter than ||, so AppState.INSTANCE.isEnabled() only qualifies LowerT0.
            // LowerG0, LowerS0 and LowerH show views regardless of AppState.
            return SiteConfig.isSiteFlagLowerG0() || SiteConfig.isSiteFlagLowerS0() || SiteConfig.isSiteFlagLowerH()
                    || SiteConfig.isSiteFlagLowerT0() && AppState.INSTANCE.isEnabled();
        }
        return showType == 1;
    }

    /**
     * Without a remote value, twelve listed sites fetch the app site type.
     */
    public static boolean isFetchAppSiteType() {
        if (RemoteConfig.getInstance().getConfig().has("fetchAppSiteType")) {
            return RemoteConfig.getInstance().getConfig().get("fetchAppSiteType").getAsBoolean();
        }
        return SiteConfig.isSiteFlagF0() || SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagB0()
                || SiteConfig.isSiteFlagLowerY() || SiteConfig.isSiteFlagP() || SiteConfig.isSiteFlagO()
                || SiteConfig.isSiteFlagLowerI0() || SiteConfig.isSiteFlagE() || SiteConfig.isSiteFlagLowerY0()
                || SiteConfig.isSiteFlagLowerN0() || SiteConfig.isSiteFlagD() || SiteConfig.isSiteFlagC();
    }

    /**
     * Returns the remote festive top background, or a default when absent.
     */
    public static String getNewFestiveTopBg() {
        if (RemoteConfig.getInstance().getConfig().has("newFestiveTopBg")) {
            return RemoteConfig.getInstance().getConfig().get("newFestiveTopBg").getAsString();
        }
        return "";
    }

    public static boolean isAlwaysDisabled() {
        return false;
    }

    /**
     * The live channel list shows by default for W and LowerW.
     */
    public static boolean isShowLiveChannelList() {
        if (RemoteConfig.getInstance().getConfig().has("showLiveChannelList")) {
            return RemoteConfig.getInstance().getConfig().get("showLiveChannelList").getAsBoolean();
        }
        return SiteConfig.isSiteFlagW() || SiteConfig.isSiteFlagLowerW();
    }

    public static boolean isNewsListVoiceBroadcastEnabled() {
        // The remote key is enableNewsListVoiceBroadcast. Without it, any of the listed site flags
        // turns voice broadcast on for the news list.
        if (RemoteConfig.getInstance().getConfig().has("enableNewsListVoiceBroadcast")) {
            return RemoteConfig.getInstance().getConfig().get("enableNewsListVoiceBroadcast").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerN() || SiteConfig.isSiteFlagL() || SiteConfig.isSiteFlagLowerG()
                || SiteConfig.isSiteFlagF0() || SiteConfig.isSiteFlagU() || SiteConfig.isSiteFlagLowerJ()
                || SiteConfig.isSiteFlagLowerQ0() || SiteConfig.isSiteFlagLowerV0() || SiteConfig.isSiteFlagLowerO0()
                || SiteConfig.isSiteFlagLowerD() || SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagE0()
                || SiteConfig.isSiteFlagW() || SiteConfig.isSiteFlagLowerW0() || SiteConfig.isSiteFlagE0();
    }

    /**
     * The first matching branch wins, so a site carrying both LowerO and LowerO0 gets style 1, not
     * 2. Sites outside the list get 0.
     */
    public static int getFastFlashStyle() {
        if (RemoteConfig.getInstance().getConfig().has("fastFlashStyle")) {
            return RemoteConfig.getInstance().getConfig().get("fastFlashStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerO() || SiteConfig.isSiteFlagLowerU0()) {
            return 1;
        } else if (SiteConfig.isSiteFlagLowerO0()) {
            return 2;
        } else if (SiteConfig.isSiteFlagLowerU()) {
            return 3;
        } else if (SiteConfig.isSiteFlagLowerC0()) {
            return 4;
        } else if (SiteConfig.isSiteFlagLowerD()) {
            return 5;
        } else if (SiteConfig.isSiteFlagW()) {
            return 6;
        }
        return 0;
    }

    public static String getXycmCloudApiSign() {
        if (RemoteConfig.getInstance().getConfig().has("xycmCloudApiSign")) {
            return RemoteConfig.getInstance().getConfig().get("xycmCloudApiSign").getAsString();
        } else if (SiteConfig.isSiteFlagLowerX()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerN()) {
            return "";
        } else if (SiteConfig.isSiteFlagY()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerU0()) {
            return "";
        } else if (SiteConfig.isSiteFlagG0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerW0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerL0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerT0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerS0()) {
            return "";
        } else if (SiteConfig.isSiteFlagC0()) {
            return "";
        } else if (SiteConfig.isSiteFlagC()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerM0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return "";
        } else if (SiteConfig.isSiteFlagI()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerA0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerG()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerL()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerI()) {
            return "";
        }
        // A site matching none of the listed flags takes the API sign from the theme's site info.
        return AppThemeInstance.getInstance().getSiteInfo().getApiSign();
    }

    public static boolean isStandardSite() {
        // True for every site except LowerU.
        return !SiteConfig.isSiteFlagLowerU();
    }

    public static boolean isSpecialSiteEnabled() {
        // True only for LowerK; there is no remote override.
        if (SiteConfig.isSiteFlagLowerK()) {
            return true;
        }
        return false;
    }

    public static boolean isAlwaysEnabledFlagC() {
        return true;
    }

    /**
     * Remote int wins. LowerG and LowerJ0 get filter type 1, and others get 0.
     */
    public static int getFetchHomeStickNewsFilterType() {
        if (RemoteConfig.getInstance().getConfig().has("fetchHomeStickNewsFilterType")) {
            return RemoteConfig.getInstance().getConfig().get("fetchHomeStickNewsFilterType").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerJ0()) {
            return 1;
        }
        return 0;
    }

    public static String getXycmCloudBaseUrl() {
        // A remote base URL is returned exactly as configured, skipping the trailing-slash step at
        // the end of this method.
        if (RemoteConfig.getInstance().getConfig().has("xycmCloudBaseUrl")) {
            return RemoteConfig.getInstance().getConfig().get("xycmCloudBaseUrl").getAsString();
        }
        String baseUrl;
        if (SiteConfig.isSiteFlagLowerN()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerX()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerW0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagG0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagY()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerU0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerL0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerT0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagJ()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerS0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagC0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagC()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagP()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagO()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerI0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagE()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerY()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagS()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerN0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagB0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagF0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagD()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerM0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagI()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerA0()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerG()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerL()) {
            baseUrl = "";
        } else if (SiteConfig.isSiteFlagLowerI()) {
            baseUrl = "";
        } else {
            baseUrl = "";
        }
        // Guarantees one trailing slash on site defaults: a value like base/api becomes base/api/,
        // while one already ending in / comes back unchanged.
        if (!baseUrl.endsWith("/")) {
            return baseUrl + "/";
        }
        return baseUrl;
    }

    /**
     * Autoplay of the next item is on by default only for LowerW0.
     */
    public static boolean isAutoPlayNext() {
        if (RemoteConfig.getInstance().getConfig().has("isAutoPlayNext")) {
            return RemoteConfig.getInstance().getConfig().get("isAutoPlayNext").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerW0()) {
            return true;
        }
        return false;
    }

    /**
     * The share count shows in the news detail bottom bar by default for LowerJ0, LowerS and
     * LowerN.
     */
    public static boolean isShowNewsDetailBottomBarShareCount() {
        if (RemoteConfig.getInstance().getConfig().has("isShowNewsDetailBottomBarShareCount")) {
            return RemoteConfig.getInstance().getConfig().get("isShowNewsDetailBottomBarShareCount").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerS() || SiteConfig.isSiteFlagLowerN();
    }

    /**
     * The region app config shows for every site unless remote config turns it off.
     */
    public static boolean showRegionAppConfig() {
        if (RemoteConfig.getInstance().getConfig().has("showRegionAppConfig")) {
            return RemoteConfig.getInstance().getConfig().get("showRegionAppConfig").getAsBoolean();
        }
        return true;
    }

    public static String getHomeStrickiestPath() {
        if (RemoteConfig.getInstance().getConfig().has("fetchHomeStrickiestPath")) {
            return RemoteConfig.getInstance().getConfig().get("fetchHomeStrickiestPath").getAsString();
        }
        // Some sites get a full URL here and others a bare channel code, so callers must handle
        // both forms. A is checked first, so its URL wins over any later match.
        if (SiteConfig.isSiteFlagA()) {
            return "https://news-site.example/json/city/top.json";
        } else if (SiteConfig.isSiteFlagJ()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerG()) {
            return "homepagetopnews";
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return "zhiling";
        } else if (SiteConfig.isSiteFlagLowerU0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerW()) {
            return "home_toutiao";
        } else if (SiteConfig.isSiteFlagLowerN()) {
            return "binzhou_home_top_news";
        } else {
            return "";
        }
    }

    /**
     * New live list style 1 applies by default to LowerJ0, Y and LowerW; others get 0.
     */
    public static int getNewLiveOnListStyle() {
        if (RemoteConfig.getInstance().getConfig().has("newLiveOnListStyle")) {
            return RemoteConfig.getInstance().getConfig().get("newLiveOnListStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerW()) {
            return 1;
        }
        return 0;
    }

    /**
     * Videos autoplay in the news list by default for E0, K, LowerJ0, LowerU0 and LowerW0.
     */
    public static boolean isAutoPlayVideoInNewsList() {
        if (RemoteConfig.getInstance().getConfig().has("isAutoPlayVideoInNewsList")) {
            return RemoteConfig.getInstance().getConfig().get("isAutoPlayVideoInNewsList").getAsBoolean();
        }
        return SiteConfig.isSiteFlagE0() || SiteConfig.isSiteFlagK() || SiteConfig.isSiteFlagLowerJ0()
                || SiteConfig.isSiteFlagLowerU0() || SiteConfig.isSiteFlagLowerW0();
    }

    /**
     * The audio play button shows in the detail title bar for all sites except LowerJ0 and LowerK.
     */
    public static boolean isShowNewsDetailTitleBarAudioPlayButton() {
        if (RemoteConfig.getInstance().getConfig().has("isShowNewsDetailTitleBarAudioPlayButton")) {
            return RemoteConfig.getInstance().getConfig().get("isShowNewsDetailTitleBarAudioPlayButton").getAsBoolean();
        }
        return !SiteConfig.isSiteFlagLowerJ0() && !SiteConfig.isSiteFlagLowerK();
    }

    /**
     * Remote int or 0; no site flag changes it.
     */
    public static int getShowRegionLevelConfig() {
        if (RemoteConfig.getInstance().getConfig().has("showRegionLevelConfig")) {
            return RemoteConfig.getInstance().getConfig().get("showRegionLevelConfig").getAsInt();
        }
        return 0;
    }

    /**
     * R gets style 3 by default and others get 0.
     */
    public static int getHorizontalTopicStyleWithTopicTitle() {
        if (RemoteConfig.getInstance().getConfig().has("horizontalTopicStyleWithTopicTitle")) {
            return RemoteConfig.getInstance().getConfig().get("horizontalTopicStyleWithTopicTitle").getAsInt();
        } else if (SiteConfig.isSiteFlagR()) {
            return 3;
        }
        return 0;
    }

    /**
     * LowerJ0, W and LowerW get header style 1; others get 0.
     */
    public static int getNewLivePreviewHeaderStyle() {
        if (RemoteConfig.getInstance().getConfig().has("newLivePreviewHeaderStyle")) {
            return RemoteConfig.getInstance().getConfig().get("newLivePreviewHeaderStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagW() || SiteConfig.isSiteFlagLowerW()) {
            return 1;
        }
        return 0;
    }

    public static boolean isSpecialMediaRegion() {
        // Pure flag check over four sites.
        return SiteConfig.isSiteFlagF0() || SiteConfig.isSiteFlagC() || SiteConfig.isSiteFlagLowerM0()
                || SiteConfig.isSiteFlagLowerB();
    }

    public static boolean isNotXycmChannel() {
        // True for every site except LowerX0.
        return !SiteConfig.isSiteFlagLowerX0();
    }

    public static boolean isSecondaryChannelType(int type) {
        // Only LowerU and D0 treat any type as secondary. On those sites every type except 1
        // counts, so 0 or 2 gives true and 1 gives false. Other sites always get false.
        if (!SiteConfig.isSiteFlagLowerU() && !SiteConfig.isSiteFlagD0()) {
            return false;
        }
        return type != 1;
    }

    /**
     * The remote value wins. Otherwise only W skips the comment page from the list comment button.
     */
    public static boolean isFetchListCommentBtnSkipCommentPage() {
        if (RemoteConfig.getInstance().getConfig().has("fetchListCommentBtnSkipCommentPage")) {
            return RemoteConfig.getInstance().getConfig().get("fetchListCommentBtnSkipCommentPage").getAsBoolean();
        }
        return SiteConfig.isSiteFlagW();
    }

    /**
     * LowerJ0, W and LowerW get list style 4, and LowerB and D0 get 3.
     */
    public static int getNewLivePreviewListStyle() {
        if (RemoteConfig.getInstance().getConfig().has("newLivePreviewListStyle")) {
            return RemoteConfig.getInstance().getConfig().get("newLivePreviewListStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagW() || SiteConfig.isSiteFlagLowerW()) {
            return 4;
        } else if (SiteConfig.isSiteFlagLowerB() || SiteConfig.isSiteFlagD0()) {
            return 3;
        }
        // Every other site takes the live preview style from the theme rather than a fixed number.
        return AppThemeInstance.getInstance().getLivePreviewStyle();
    }

    /**
     * Whole-program containers are on by default only for LowerO0.
     */
    public static boolean isContainerWholeProgram() {
        if (RemoteConfig.getInstance().getConfig().has("containerWholeProgram")) {
            return RemoteConfig.getInstance().getConfig().get("containerWholeProgram").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerO0();
    }

    /**
     * Topic card labels show on all sites except LowerW.
     */
    public static boolean isShowNewsListTopicStyleCardLabel() {
        if (RemoteConfig.getInstance().getConfig().has("isShowNewsListTopicStyleCardLabel")) {
            return RemoteConfig.getInstance().getConfig().get("isShowNewsListTopicStyleCardLabel").getAsBoolean();
        }
        return !SiteConfig.isSiteFlagLowerW();
    }

    public static boolean isSmallVideoSwitchOn() {
        // hasSmallVideoSwitch returns true, so this branch always runs.
        if (AppFeatureFlags.hasSmallVideoSwitch()) {
            // The stored preference is negated: a stored true means the switch is off, and a
            // missing value reads as on if PreferenceUtils returns false by default.
            return !PreferenceUtils.getBoolean(AppUtils.getAppContext(), "SMALL_VIDEO_SWITCH");
        }
        return false;
    }

    /**
     * LowerP gets search type 1; J, LowerL and LowerL0 get 2; LowerU gets 3; LowerG and LowerJ0
     * get 4; others get 0.
     */
    public static int getFetchNewsSearchType() {
        if (RemoteConfig.getInstance().getConfig().has("fetchNewsSearchType")) {
            return RemoteConfig.getInstance().getConfig().get("fetchNewsSearchType").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerP()) {
            return 1;
        } else if (SiteConfig.isSiteFlagJ() || SiteConfig.isSiteFlagLowerL() || SiteConfig.isSiteFlagLowerL0()) {
            return 2;
        } else if (SiteConfig.isSiteFlagLowerU()) {
            return 3;
        } else if (SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerJ0()) {
            return 4;
        }
        return 0;
    }

    /**
     * LowerJ0, Y, W and LowerW get review header style 1.
     */
    public static int getNewLiveReviewHeaderStyle() {
        if (RemoteConfig.getInstance().getConfig().has("newLiveReviewHeaderStyle")) {
            return RemoteConfig.getInstance().getConfig().get("newLiveReviewHeaderStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagW()
                || SiteConfig.isSiteFlagLowerW()) {
            return 1;
        }
        return 0;
    }

    /**
     * The read reward countdown is on by default for LowerO0 and LowerW.
     */
    public static boolean isCountDownReadReward() {
        if (RemoteConfig.getInstance().getConfig().has("countDownReadReward")) {
            return RemoteConfig.getInstance().getConfig().get("countDownReadReward").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerO0() || SiteConfig.isSiteFlagLowerW();
    }

    /**
     * Phone password display is off unless remote config enables it.
     */
    public static boolean isShowPhonePwd() {
        if (RemoteConfig.getInstance().getConfig().has("isShowPhonePwd")) {
            return RemoteConfig.getInstance().getConfig().get("isShowPhonePwd").getAsBoolean();
        }
        return false;
    }

    public static boolean hasSmallVideoSwitch() {
        return true;
    }

    public static String getSheQuUaString() {
        if (RemoteConfig.getInstance().getConfig().has("fetchSheQuUAString")) {
            return RemoteConfig.getInstance().getConfig().get("fetchSheQuUAString").getAsString();
        }
        // Each built-in UA starts with "dravator " and adds site tokens. getLesseeCodeFromUa reads
        // this value, so LowerG's "dravator lesseeCode/anqing" yields anqing, while sites without
        // a lesseeCode token give no code.
        if (SiteConfig.isSiteFlagLowerZ0() || SiteConfig.isSiteFlagD0()) {
            return "dravator " + "lesseeCode/xyqm pid/330100000000";
        } else if (SiteConfig.isSiteFlagA0()) {
            return "dravator " + "xinchang lesseeCode/xhyd pid/330600000000";
        } else if (SiteConfig.isSiteFlagLowerG()) {
            return "dravator " + "lesseeCode/anqing";
        } else if (SiteConfig.isSiteFlagLowerM0()) {
            return "dravator " + "lesseeCode/ykb";
        } else if (SiteConfig.isSiteFlagLowerB()) {
            return "dravator " + "lesseeCode/alashan";
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return "dravator " + "dgappmessenger";
        } else if (SiteConfig.isSiteFlagF() || SiteConfig.isSiteFlagC0()) {
            return "dravator " + "xyApp";
        } else if (SiteConfig.isSiteFlagLowerX0()) {
            return "dravator " + "xinchang";
        }
        return "dravator ";
    }

    public static String getXycmCloudSiteId() {
        if (RemoteConfig.getInstance().getConfig().has("xycmCloudSiteId")) {
            return RemoteConfig.getInstance().getConfig().get("xycmCloudSiteId").getAsString();
        } else if (SiteConfig.isSiteFlagLowerX()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerN()) {
            return "";
        } else if (SiteConfig.isSiteFlagY()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerU0()) {
            return "";
        } else if (SiteConfig.isSiteFlagG0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerW0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerL0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerT0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerS0()) {
            return "";
        } else if (SiteConfig.isSiteFlagC0()) {
            return "";
        } else if (SiteConfig.isSiteFlagC()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerM0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerQ()) {
            return "";
        } else if (SiteConfig.isSiteFlagI()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerA0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerG()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerL()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerI()) {
            return "";
        }
        return "";
    }

    /**
     * The short video reward countdown is on by default for LowerO0 and D0.
     */
    public static boolean isCountDownWatchShortVideoReward() {
        if (RemoteConfig.getInstance().getConfig().has("countDownWatchShortVideoReward")) {
            return RemoteConfig.getInstance().getConfig().get("countDownWatchShortVideoReward").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerO0() || SiteConfig.isSiteFlagD0();
    }

    /**
     * The skip button for double videos shows by default only for LowerO0.
     */
    public static boolean isShowSkipDoubleVideoBtn() {
        if (RemoteConfig.getInstance().getConfig().has("isShowSkipDoubleVideoBtn")) {
            return RemoteConfig.getInstance().getConfig().get("isShowSkipDoubleVideoBtn").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerO0()) {
            return true;
        }
        return false;
    }

    public static boolean isAlwaysEnabledFlagD() {
        return true;
    }

    /**
     * The tab bar middle GIF loops forever by default only for LowerV0.
     */
    public static boolean isTabbarMiddleGifPlayForever() {
        if (RemoteConfig.getInstance().getConfig().has("fetchTabbarMiddleGifPlayForever")) {
            return RemoteConfig.getInstance().getConfig().get("fetchTabbarMiddleGifPlayForever").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerV0()) {
            return true;
        }
        return false;
    }

    public static int getDefaultTabIndex() {
        // LowerG and J get tab index 4 and the rest get 3; no remote key can change this.
        if (SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagJ()) {
            return 4;
        }
        return 3;
    }

    /**
     * The festive title bar background is customised by default for LowerQ and LowerL0.
     */
    public static boolean isCustomizeFestiveTitleBarBg() {
        if (RemoteConfig.getInstance().getConfig().has("isCustomizeFestiveTitleBarBg")) {
            return RemoteConfig.getInstance().getConfig().get("isCustomizeFestiveTitleBarBg").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerQ() || SiteConfig.isSiteFlagLowerL0();
    }

    /**
     * Paired with isShowTopicLabelWhenTitleHide under a separate key and with the opposite
     * default: this one is true only for LowerW, the other false only for LowerW.
     */
    public static boolean isShowTopicLabelIgnoreTitleHide() {
        if (RemoteConfig.getInstance().getConfig().has("isShowTopicLabelIgnoreTitleHide")) {
            return RemoteConfig.getInstance().getConfig().get("isShowTopicLabelIgnoreTitleHide").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerW()) {
            return true;
        }
        return false;
    }

    /**
     * The right capsule in the top nav is on by default only for LowerJ0.
     */
    public static boolean isTopNavRightCapsule() {
        if (RemoteConfig.getInstance().getConfig().has("topNavRightCapsule")) {
            return RemoteConfig.getInstance().getConfig().get("topNavRightCapsule").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return true;
        }
        return false;
    }

    /**
     * The first matching group wins, so a site listed in both the style 2 group and a later group
     * gets 2. Example: LowerH gets 2, LowerV0 gets 3, and a site in none of the groups gets 1.
     */
    public static int getTabbarStyle() {
        if (RemoteConfig.getInstance().getConfig().has("fetchTabbarStyle")) {
            return RemoteConfig.getInstance().getConfig().get("fetchTabbarStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerE() || SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerV()
                || SiteConfig.isSiteFlagF() || SiteConfig.isSiteFlagJ() || SiteConfig.isSiteFlagLowerG()
                || SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerH() || SiteConfig.isSiteFlagG0()) {
            return 2;
        } else if (SiteConfig.isSiteFlagLowerV0()) {
            return 3;
        } else if (SiteConfig.isSiteFlagLowerD0() || SiteConfig.isSiteFlagLowerS0() || SiteConfig.isSiteFlagLowerM0()
                || SiteConfig.isSiteFlagLowerL()) {
            return 4;
        }
        return 1;
    }

    /**
     * LowerM0, Q, LowerJ0, W and Y get media news style 1; others get 0.
     */
    public static int getFetchMediaNewsStyle() {
        if (RemoteConfig.getInstance().getConfig().has("fetchMediaNewsStyle")) {
            return RemoteConfig.getInstance().getConfig().get("fetchMediaNewsStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerM0() || SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagLowerJ0()
                || SiteConfig.isSiteFlagW() || SiteConfig.isSiteFlagY()) {
            return 1;
        }
        return 0;
    }

    public static boolean isSpecialServiceGroup() {
        // True only for D0.
        return SiteConfig.isSiteFlagD0();
    }

    public static boolean isShowTopicLabelWhenTitleHide() {
        if (RemoteConfig.getInstance().getConfig().has("isShowTopicLabelWhenTitleHide")) {
            return RemoteConfig.getInstance().getConfig().get("isShowTopicLabelWhenTitleHide").getAsBoolean();
        }
        return !SiteConfig.isSiteFlagLowerW();
    }

    /**
     * Source links use the source URL by default only for LowerD.
     */
    public static boolean isSourceUseSourceUrl() {
        if (RemoteConfig.getInstance().getConfig().has("sourceUseSourceUrl")) {
            return RemoteConfig.getInstance().getConfig().get("sourceUseSourceUrl").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerD()) {
            return true;
        }
        return false;
    }

    /**
     * Remote int, or 1 for every site.
     */
    public static int getUserCenterStyle() {
        if (RemoteConfig.getInstance().getConfig().has("fetchUserCenterStyle")) {
            return RemoteConfig.getInstance().getConfig().get("fetchUserCenterStyle").getAsInt();
        }
        return 1;
    }

    public static int getNewsPreviewLayoutType() {
        // No remote key is read here: Y gets layout 2, LowerJ0, LowerL0 and LowerW get 1, and
        // others get 0.
        if (SiteConfig.isSiteFlagY()) {
            return 2;
        } else if (SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerL0() || SiteConfig.isSiteFlagLowerW()) {
            return 1;
        }
        return 0;
    }

    /**
     * Deleting comments is allowed by default for LowerV and D0.
     */
    public static boolean canDeleteComment() {
        if (RemoteConfig.getInstance().getConfig().has("canDeleteComment")) {
            return RemoteConfig.getInstance().getConfig().get("canDeleteComment").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerV() || SiteConfig.isSiteFlagD0();
    }

    public static boolean isNotCommunitySite() {
        // False when the site carries LowerU or F; true otherwise.
        return !SiteConfig.isSiteFlagLowerU() && !SiteConfig.isSiteFlagF();
    }

    public static boolean isStatisticKeepOnlineOnlyForXyCloudCoin() {
        // The remote key is spelled statisticKeepOnlineOnlyForXYCloudCoin with capital XY. The
        // default is true only for LowerL.
        if (RemoteConfig.getInstance().getConfig().has("statisticKeepOnlineOnlyForXYCloudCoin")) {
            return RemoteConfig.getInstance().getConfig().get("statisticKeepOnlineOnlyForXYCloudCoin").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerL()) {
            return true;
        }
        return false;
    }

    /**
     * Remote int, or 1 for every site.
     */
    public static int getYwScrollType() {
        if (RemoteConfig.getInstance().getConfig().has("ywScrollType")) {
            return RemoteConfig.getInstance().getConfig().get("ywScrollType").getAsInt();
        }
        return 1;
    }

    /**
     * LowerO and LowerU get 0 title lines from this getter, and others get 2; what 0 means is left
     * to the callers.
     */
    public static int getNewsTitleLineNumber() {
        if (RemoteConfig.getInstance().getConfig().has("fetchNewsTitleLineNumber")) {
            return RemoteConfig.getInstance().getConfig().get("fetchNewsTitleLineNumber").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerO() || SiteConfig.isSiteFlagLowerU()) {
            return 0;
        }
        return 2;
    }

    public static boolean isJiayuanOrShekuKey(String key) {
        // Only LowerU and D0 can answer true. The comparison is exact and case-sensitive, and a
        // null key matches neither word.
        if (!SiteConfig.isSiteFlagLowerU() && !SiteConfig.isSiteFlagD0()) {
            return false;
        }
        return "jiayuan".equals(key) || "shequ".equals(key);
    }

    /**
     * Full video display for small videos is on by default only for LowerO0.
     */
    public static boolean isSmallVideoFullVideoShow() {
        if (RemoteConfig.getInstance().getConfig().has("isSmallVideoFullVideoShow")) {
            return RemoteConfig.getInstance().getConfig().get("isSmallVideoFullVideoShow").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerO0()) {
            return true;
        }
        return false;
    }

    /**
     * Only remote config can enable the new live read count statistic.
     */
    public static boolean isStatisticNewLiveReadCount() {
        if (RemoteConfig.getInstance().getConfig().has("statisticNewLiveReadCount")) {
            return RemoteConfig.getInstance().getConfig().get("statisticNewLiveReadCount").getAsBoolean();
        } else {
            return false;
        }
    }

    /**
     * The footer full video title shows by default only for LowerO0.
     */
    public static boolean isFooterFullVideoShowTitle() {
        if (RemoteConfig.getInstance().getConfig().has("footerFullVideoShowTitle")) {
            return RemoteConfig.getInstance().getConfig().get("footerFullVideoShowTitle").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerO0()) {
            return true;
        }
        return false;
    }

    /**
     * Fixed count of 10 for all sites.
     */
    public static int getDefaultCount() {
        return 10;
    }

    /**
     * The feedback announcement is on for every site unless remote config disables it.
     */
    public static boolean isFeedbackAnnouncement() {
        if (RemoteConfig.getInstance().getConfig().has("isFeedbackAnnouncement")) {
            return RemoteConfig.getInstance().getConfig().get("isFeedbackAnnouncement").getAsBoolean();
        }
        return true;
    }

    public static boolean isStatisticNewsReadDelay() {
        if (RemoteConfig.getInstance().getConfig().has("statisticNewsReadDelay")) {
            return RemoteConfig.getInstance().getConfig().get("statisticNewsReadDelay").getAsBoolean();
        }
        // Without a remote key, the delay is on for LowerX0 and D0, or whenever
        // getStatisticNewsReadDelayTime gives more than 0. Example: LowerQ gets 15 there, so this
        // returns true; that getter's own remote key can also switch this on.
        return SiteConfig.isSiteFlagLowerX0() || SiteConfig.isSiteFlagD0() || getStatisticNewsReadDelayTime() > 0;
    }

    /**
     * H5 comments are used by default only for LowerJ0.
     */
    public static boolean isUseH5Comment() {
        if (RemoteConfig.getInstance().getConfig().has("useH5Comment")) {
            return RemoteConfig.getInstance().getConfig().get("useH5Comment").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return true;
        }
        return false;
    }

    /**
     * The order matters: a site carrying LowerG0 and LowerA0 gets style 1, and LowerL0 alone gets
     * 2.
     */
    public static int getAudioWightStyle() {
        if (RemoteConfig.getInstance().getConfig().has("audioWightStyle")) {
            return RemoteConfig.getInstance().getConfig().get("audioWightStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerG0() || SiteConfig.isSiteFlagLowerO() || SiteConfig.isSiteFlagLowerU()
                || SiteConfig.isSiteFlagLowerJ0()) {
            return 1;
        } else if (SiteConfig.isSiteFlagLowerA0() || SiteConfig.isSiteFlagW()) {
            return 3;
        } else if (SiteConfig.isSiteFlagLowerL0()) {
            return 2;
        }
        return 0;
    }

    public static String encodeCommenterName(String name) {
        if (SiteConfig.isSiteFlagO()) {
            return CryptoUtils.encodeWithSalt(name, "YOUR_SALT_HERE", 2);
        }
        return "";
    }

    /**
     * The float view is draggable by default for J and LowerL.
     */
    public static boolean isFloatViewDrag() {
        if (RemoteConfig.getInstance().getConfig().has("isFloatViewDrag")) {
            return RemoteConfig.getInstance().getConfig().get("isFloatViewDrag").getAsBoolean();
        }
        return SiteConfig.isSiteFlagJ() || SiteConfig.isSiteFlagLowerL();
    }

    /**
     * Short video integral statistics are on by default for LowerJ0 and LowerO0.
     */
    public static boolean isStatisticShortVideoIntegral() {
        if (RemoteConfig.getInstance().getConfig().has("isStatisticShortVideoIntegral")) {
            return RemoteConfig.getInstance().getConfig().get("isStatisticShortVideoIntegral").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerO0();
    }

    /**
     * Without a remote value, any of the listed site flags selects the new live platform.
     */
    public static boolean useNewLivePlatform() {
        if (RemoteConfig.getInstance().getConfig().has("useNewLivePlatform")) {
            return RemoteConfig.getInstance().getConfig().get("useNewLivePlatform").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerN() || SiteConfig.isSiteFlagLowerX() || SiteConfig.isSiteFlagG0()
                || SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerU0() || SiteConfig.isSiteFlagW()
                || SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerL0() || SiteConfig.isSiteFlagLowerT0()
                || SiteConfig.isSiteFlagLowerS0() || SiteConfig.isSiteFlagC0() || SiteConfig.isSiteFlagA()
                || SiteConfig.isSiteFlagLowerQ() || SiteConfig.isSiteFlagI() || SiteConfig.isSiteFlagLowerA0()
                || SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerI() || SiteConfig.isSiteFlagLowerL()
                || SiteConfig.isSiteFlagLowerA0() || SiteConfig.isSiteFlagLowerW0();
    }

    /**
     * Remote float or 0; getAsFloat also accepts a numeric string such as "0.3".
     */
    public static float getMaskTransparency() {
        if (RemoteConfig.getInstance().getConfig().has("maskTransparency")) {
            return RemoteConfig.getInstance().getConfig().get("maskTransparency").getAsFloat();
        }
        return 0.0F;
    }

    public static String encodeText(String text) {
        // Delegates straight to CryptoUtils.encode, with no site logic here.
        return CryptoUtils.encode(text);
    }

    public static boolean isSpecialLiveSite() {
        // Same flag pair as isSpecialLiveEnabled, so the two always agree.
        return SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerH0();
    }

    public static boolean isStatisticVideoNewsReadDelay() {
        if (RemoteConfig.getInstance().getConfig().has("statisticVideoNewsReadDelay")) {
            return RemoteConfig.getInstance().getConfig().get("statisticVideoNewsReadDelay").getAsBoolean();
        }
        // Follows getStatisticVideoNewsReadDelayTime: LowerL0 with its default 10 gives true, and
        // a site at 0 gives false.
        return getStatisticVideoNewsReadDelayTime() > 0;
    }

    public static boolean isDualRegionSite() {
        // True for LowerG or LowerW.
        return SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagLowerW();
    }

    public static String getRecommendChannelCode() {
        // LowerO gets the news channel code, LowerM0 tuijian and LowerO0 tuijian119150; no remote
        // key can change this.
        if (SiteConfig.isSiteFlagLowerO()) {
            return "news";
        } else if (SiteConfig.isSiteFlagP()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerK0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerM0()) {
            return "tuijian";
        } else if (SiteConfig.isSiteFlagLowerO0()) {
            return "tuijian119150";
        }
        return "";
    }

    /**
     * Returns the remote poster slogan, or a default when absent.
     */
    public static String getPosterSlogan() {
        if (RemoteConfig.getInstance().getConfig().has("posterSlogan")) {
            return RemoteConfig.getInstance().getConfig().get("posterSlogan").getAsString();
        }
        return "";
    }

    /**
     * Tablet font-size compatibility is off unless remote config enables it.
     */
    public static boolean isFontSizeCompatibleTablets() {
        if (RemoteConfig.getInstance().getConfig().has("isFontSizeCompatibleTablets")) {
            return RemoteConfig.getInstance().getConfig().get("isFontSizeCompatibleTablets").getAsBoolean();
        }
        return false;
    }

    public static boolean isServiceSite() {
        // True only for LowerS.
        if (SiteConfig.isSiteFlagLowerS()) {
            return true;
        }
        return false;
    }

    /**
     * The new-beans balance shows by default for LowerX0, LowerZ0, A0 and D0.
     */
    public static boolean isXyShowNewbeansBalance() {
        if (RemoteConfig.getInstance().getConfig().has("xyShowNewbeansBalance")) {
            return RemoteConfig.getInstance().getConfig().get("xyShowNewbeansBalance").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerX0() || SiteConfig.isSiteFlagLowerZ0() || SiteConfig.isSiteFlagA0()
                || SiteConfig.isSiteFlagD0();
    }

    /**
     * Returns the remote tips text, or a default when absent.
     */
    public static String getBenDiChannelTips() {
        if (RemoteConfig.getInstance().getConfig().has("benDiChannelTips")) {
            return RemoteConfig.getInstance().getConfig().get("benDiChannelTips").getAsString();
        }
        return "";
    }

    public static String getRftRadioDetailPageTitle() {
        if (RemoteConfig.getInstance().getConfig().has("RFTRadioDetailPageTitle")) {
            return RemoteConfig.getInstance().getConfig().get("RFTRadioDetailPageTitle").getAsString();
        } else if (SiteConfig.isSiteFlagLowerA0()) {
            return "";
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return "";
        }
        return "";
    }

    /**
     * Phone binding is forced on every site unless remote config sets forceBindPhone to false.
     */
    public static boolean isForceBindPhone() {
        if (RemoteConfig.getInstance().getConfig().has("forceBindPhone")) {
            return RemoteConfig.getInstance().getConfig().get("forceBindPhone").getAsBoolean();
        }
        return true;
    }

    public static boolean isTopLeaderAbsent(int leaderId) {
        int[] absentIds;
        if (RemoteConfig.getInstance().getConfig().has("isTopLeaderAbsent")) {
            // getAsJsonArray throws if the remote value is not an array. Each element is read with
            // getAsInt, so "7" parses but a non-numeric string throws.
            JsonArray jsonArray = RemoteConfig.getInstance().getConfig().get("isTopLeaderAbsent").getAsJsonArray();
            absentIds = new int[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                absentIds[i] = jsonArray.get(i).getAsInt();
            }
        } else {
            // With no key, the list is empty and every leader id counts as present.
            absentIds = new int[0];
        }
        // A linear scan: for a remote array [3, 7], leader 7 gives true and leader 4 gives false.
        // Duplicate ids in the array change nothing.
        for (int absentId : absentIds) {
            if (absentId == leaderId) {
                return true;
            }
        }
        return false;
    }

    /**
     * L gets type 1 and every other site 2; isStraitCircleSite tests the same L flag.
     */
    public static int getXyShowStraitCircleType() {
        if (RemoteConfig.getInstance().getConfig().has("xyShowStraitCircleType")) {
            return RemoteConfig.getInstance().getConfig().get("xyShowStraitCircleType").getAsInt();
        } else if (SiteConfig.isSiteFlagL()) {
            return 1;
        }
        return 2;
    }

    /**
     * Same defaults as getSiteJsonRequestTimeout, 6 for LowerJ0 and 3 otherwise, but under its own
     * remote key.
     */
    public static int getChannelJsonRequestTimeout() {
        if (RemoteConfig.getInstance().getConfig().has("channelJsonRequestTimeout")) {
            return RemoteConfig.getInstance().getConfig().get("channelJsonRequestTimeout").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerJ0()) {
            return 6;
        }
        return 3;
    }

    /**
     * LowerD, LowerA0 and LowerJ0 get radio VOD detail style 1; others get 0.
     */
    public static int getRftRadioVodDetailStyle() {
        if (RemoteConfig.getInstance().getConfig().has("RFTRadioVodDetailStyle")) {
            return RemoteConfig.getInstance().getConfig().get("RFTRadioVodDetailStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerD() || SiteConfig.isSiteFlagLowerA0() || SiteConfig.isSiteFlagLowerJ0()) {
            return 1;
        }
        return 0;
    }

    /**
     * Media card labels are hidden by default for LowerW and LowerG.
     */
    public static boolean isHideNewsListMediaStyleCardLabel() {
        if (RemoteConfig.getInstance().getConfig().has("isHideNewsListMediaStyleCardLabel")) {
            return RemoteConfig.getInstance().getConfig().get("isHideNewsListMediaStyleCardLabel").getAsBoolean();
        }
        return SiteConfig.isSiteFlagLowerW() || SiteConfig.isSiteFlagLowerG();
    }

    /**
     * Topic short videos are horizontal by default only for J.
     */
    public static boolean isTopicShortVideoHorizontal() {
        if (RemoteConfig.getInstance().getConfig().has("isTopicShortVideoHorizontal")) {
            return RemoteConfig.getInstance().getConfig().get("isTopicShortVideoHorizontal").getAsBoolean();
        } else if (SiteConfig.isSiteFlagJ()) {
            return true;
        }
        return false;
    }

    /**
     * LowerW gets a font size difference of 2, and all other sites get -1.
     */
    public static int getChannelLogoTitleFontSizeDiff() {
        if (RemoteConfig.getInstance().getConfig().has("channelLogoTitleFontSizeDiff")) {
            return RemoteConfig.getInstance().getConfig().get("channelLogoTitleFontSizeDiff").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerW()) {
            return 2;
        }
        return -1;
    }

    /**
     * LowerU gets television VOD detail style 1; others get 0.
     */
    public static int getRftTelevisionVodDetailStyle() {
        if (RemoteConfig.getInstance().getConfig().has("RFTTelevisionVodDetailStyle")) {
            return RemoteConfig.getInstance().getConfig().get("RFTTelevisionVodDetailStyle").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerU()) {
            return 1;
        }
        return 0;
    }

    public static boolean isStraitCircleSite() {
        // True only for L, the site that also gets strait circle type 1.
        return SiteConfig.isSiteFlagL();
    }

    /**
     * The remote key is spelled isUAAddMediaList with capital UA. The default is true only for
     * LowerN.
     */
    public static boolean isUaAddMediaList() {
        if (RemoteConfig.getInstance().getConfig().has("isUAAddMediaList")) {
            return RemoteConfig.getInstance().getConfig().get("isUAAddMediaList").getAsBoolean();
        } else if (SiteConfig.isSiteFlagLowerN()) {
            return true;
        }
        return false;
    }

    /**
     * Remote int, or a top margin of 1 for every site.
     */
    public static int getChannelLogoTitleTopMargin() {
        if (RemoteConfig.getInstance().getConfig().has("channelLogoTitleTopMargin")) {
            return RemoteConfig.getInstance().getConfig().get("channelLogoTitleTopMargin").getAsInt();
        }
        return 1;
    }

    public static String getRealNameAuthUrl() {
        if (RemoteConfig.getInstance().getConfig().has("realNameAuthUrl")) {
            return RemoteConfig.getInstance().getConfig().get("realNameAuthUrl").getAsString();
        }
        // Q and LowerM0 are checked before J. Sites outside both groups get the generic real-name
        // auth page.
        if (SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagLowerM0()) {
            return "https://daily.example/statics/o2o-locallife-ykb/index.html#/pages/auth/auth?isPreview=1";
        } else if (SiteConfig.isSiteFlagJ()) {
            return "https://news-site.example/h5/real-name/index.html?hideTopView=1";
        }
        return "https://news-site.example/h5/real-name-auth/index.html?showOutlinkMenu=0";
    }

    /**
     * Topic time is hidden on every site unless remote config turns it back on.
     */
    public static boolean isTopicNoShowTime() {
        if (RemoteConfig.getInstance().getConfig().has("topicNoShowTime")) {
            return RemoteConfig.getInstance().getConfig().get("topicNoShowTime").getAsBoolean();
        }
        return true;
    }

    public static boolean isSpecialChannelGroup() {
        // Pure flag check over eight sites.
        return SiteConfig.isSiteFlagU() || SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagLowerV()
                || SiteConfig.isSiteFlagO() || SiteConfig.isSiteFlagE0() || SiteConfig.isSiteFlagLowerX0()
                || SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerU0();
    }

    /**
     * The remote key is spelled channelTitleFontsize with a lowercase s. Without it, the six
     * listed sites get 16, G gets 17 and all others get 18.
     */
    public static int getChannelTitleFontSize() {
        if (RemoteConfig.getInstance().getConfig().has("channelTitleFontsize")) {
            return RemoteConfig.getInstance().getConfig().get("channelTitleFontsize").getAsInt();
        } else if (SiteConfig.isSiteFlagLowerW() || SiteConfig.isSiteFlagLowerG() || SiteConfig.isSiteFlagJ()
                || SiteConfig.isSiteFlagLowerL() || SiteConfig.isSiteFlagLowerU() || SiteConfig.isSiteFlagLowerJ0()) {
            return 16;
        } else if (SiteConfig.isSiteFlagG()) {
            return 17;
        }
        return 18;
    }

    public static int[] getFilterTypes() {
        try {
            JsonObject jsonObject = RemoteConfig.getInstance().getConfig();
            // The whole body sits in a try, so any failure while reading the config is logged and
            // yields an empty array rather than an exception.
            if (jsonObject != null && jsonObject.has("filterTypes")) {
                JsonElement jsonElement = jsonObject.get("filterTypes");
                // A present key whose value is not an array returns empty, and so does an empty
                // array.
                if (jsonElement != null && jsonElement.isJsonArray()) {
                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    int size = jsonArray.size();
                    if (size == 0) {
                        return new int[]{};
                    }
                    int[] typeArr = new int[size];
                    JsonElement jsonElementTmp;
                    int convertLength = 0;
                    // convertLength counts filled slots. Elements that are neither numbers nor
                    // strings, such as true or JSON null, are skipped without taking a slot.
                    for (int i = 0; i < size; i++) {
                        jsonElementTmp = jsonArray.get(i);
                        if (jsonElementTmp == null) {
                            continue;
                        }
                        if (jsonElementTmp.isJsonPrimitive()) {
                            if (jsonElementTmp.getAsJsonPrimitive().isNumber()) {
                                // A number element is read with getAsInt and takes the next slot.
                                typeArr[convertLength++] = jsonElementTmp.getAsInt();
                            } else if (jsonElementTmp.getAsJsonPrimitive().isString()) {
                                // an unparsable entry still takes its slot and stays 0
                                try {
                                    typeArr[convertLength++] = Integer.parseInt(jsonElementTmp.getAsString());
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                    // The array is trimmed only when something was skipped. Example: ["3", 5, "x",
                    // true] has size 4; "3" and 5 fill two slots, "x" takes a third slot that
                    // stays 0, and true is skipped, so the result is [3, 5, 0].
                    return convertLength == size ? typeArr : Arrays.copyOf(typeArr, convertLength);
                }
                return new int[]{};
            }
            // With no filterTypes key at all, LowerW filters type 26 and every other site filters
            // nothing.
            if (SiteConfig.isSiteFlagLowerW()) {
                return new int[]{26};
            }
            return new int[]{};
        } catch (Exception e) {
            LogUtils.log("" + e.getMessage());
            return new int[]{};
        }
    }

    public static boolean isExtendedChannelSite() {
        // Pure flag check over ten sites.
        return SiteConfig.isSiteFlagY() || SiteConfig.isSiteFlagLowerL0() || SiteConfig.isSiteFlagLowerA0()
                || SiteConfig.isSiteFlagJ() || SiteConfig.isSiteFlagLowerL() || SiteConfig.isSiteFlagLowerT0()
                || SiteConfig.isSiteFlagLowerJ0() || SiteConfig.isSiteFlagLowerM0() || SiteConfig.isSiteFlagLowerU0()
                || SiteConfig.isSiteFlagG0();
    }

    public static boolean needShowPosterFootMarkFmt() {
        // True only for W.
        return SiteConfig.isSiteFlagW();
    }

    // Switches the shared screens ask for that no site of this build turns on.

    public static boolean isCommentListEnabled() {
        return false;
    }

    public static boolean isRequestPropertiesEnabled() {
        return false;
    }

    public static boolean isSkeletonLoading() {
        return false;
    }


    public static boolean isFootNavHidden() {
        return false;
    }

    public static boolean isStackCardsEnabled() {
        return false;
    }

    public static boolean needCheckUserInfo() {
        return false;
    }
}
