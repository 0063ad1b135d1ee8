/*
 * Holds the app-wide theme and site configuration and hands it out through one shared instance
 * from getInstance. Building that instance loads stored state only if an application context
 * exists: first the mode info, then the theme, then the privacy URL, all from preferences. A
 * pending theme is promoted only if every navigation icon it lists is on disk; otherwise the last
 * applied theme or the bundled asset is used. Setters are fed from elsewhere, and getters derive
 * display choices from the parsed AppTheme, from AppStyleData (with fixed defaults when it is
 * null), or from the mode info's time window. Parceling writes and reads a subset of fields in one
 * fixed order.
 */
package com.dravator.basic.dao.appConfig;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.AssetUtils;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.utils.ThemeColorParser;
import com.dravator.basic.common.utils.ThemeConfig;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.AppExtendConfigInfo;
import com.dravator.basic.dao.model.response.main.AppMicroData;
import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.utils.SiteConfig;

import java.io.File;
import java.util.List;

import json.JsonUtils;
import path.PathConfig;

public class AppThemeInstance implements Parcelable {
    private static final String TAG = "AppThemeInstance";
    private static final String CONFIG_ASSET_PATH = "apptpl.json";
    /**
     * Preference keys used through PreferenceUtils: APP_MODE_LAST holds the JSON of the last mode
     * info, APP_THEME a pending theme not yet applied, and APP_THEME_LAST the theme that was
     * applied.
     */
    public static final String APP_MODE = "app_mode";
    public static final String APP_MODE_LAST = "app_mode_last";
    public static final String APP_THEME = "APP_THEME";
    public static final String APP_THEME_LAST = "APP_THEME_LAST";
    /**
     * Records the version code that the theme keys were written under; when it differs from the
     * installed code, initAppTheme wipes both theme keys.
     */
    private static final String APP_VERSION_CODE = "app_version_code";

    /**
     * Values compared with the result of resolveDarkMode, which yields 0 when no special mode
     * applies.
     */
    public static final int SOLEMN_MODE = 1;
    //节日
    public static final int FESTIVE_MODE = 2;
    public static final int SOLEMN_HOME_MODE = 3;
    public static final String PRIVACY_STATEMENT_URL = "PRIVACY_STATEMENT_URL";

    //主主题色：1-蓝色、2-红色
    public static final int BLUE = 1;
    public static final int RED = 2;

    /**
     * Values returned by getThemeType; the two white variants keep their hue, but
     * getTitleTextColor then returns the theme color instead of white.
     */
    public static final int BLUE_WHITE = 3;

    public static final int RED_WHITE = 4;

    public static final String AGREEMENT_URL = "agreementUrl";

    /**
     * Rebuilds an instance through the Parcel constructor, which must read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AppThemeInstance> CREATOR = new Parcelable.Creator<AppThemeInstance>() {
        @Override
        public AppThemeInstance createFromParcel(Parcel source) {
            return new AppThemeInstance(source);
        }

        @Override
        public AppThemeInstance[] newArray(int size) {
            return new AppThemeInstance[size];
        }
    };

    /**
     * Static and assigned by the no-argument constructor from the application context; the Parcel
     * constructor leaves it untouched, so parceled copies use whatever context was last stored.
     */
    private static Context mContext;

    private AppTheme mAppTheme;
    private AppExtendConfigInfo extendConfigInfo;

    /**
     * Cleared only when initAppTheme falls back to the bundled asset; it is reset to true at the
     * start of every initAppTheme call.
     */
    private boolean hasUpdated = true;
    private String privacyStatementUrl;//隐私权限地址
    private String agreementUrl;

    private int isOpenPaiPai;//是否开通排排

    private int payAbility;//支付能力

    private int isOpenLive;//是否开直播间

    private ExpandInfoResponse modeInfo;

    private String securityCenter;//安全中心

    private long siteStaticVersion;//站点静态版本号
    private List<ChannelJson> channelsJson;//频道配置

    private String adJsonPath;
    private String versionJsonPath;
    private String ejectJsonPath;
    public String objectStorage;
    private boolean interceptNewsProperty;
    /**
     * Channel names for which isInOpenMarket can return true; null makes that check false.
     */
    private List<String> openMarket;

    private List<AppMicroData> microAppList;

    private TopNewsInfo topNewsInfo;//头条配置信息

    private AppStyleData appStyle;//客户后台配置

    private boolean hasSiteInfo;//是否有站点信息
    private String logo;
    private String description;
    private String lesseeId;


    /**
     * 站点信息
     */
    private String siteInfoId;
    private String siteInfoName;
    /**
     * Compared as a string with the installed version name in isInOpenMarket.
     */
    private String siteVersion;

    /**
     * When 0, isInOpenMarket returns false at once, without looking at version or channel.
     */
    private int isAndriodStoreCheck;

    private int reporterCardStyle;

    private String defaultShareDesc;

    private String carouselThemeColor;
    private String darkMode;

    public int getCommentSortStyle() {
        return commentSortStyle;
    }

    public void setCommentSortStyle(int commentSortStyle) {
        this.commentSortStyle = commentSortStyle;
    }

    private int commentSortStyle;

    private String downloadUrl;

    private String floatJsonPath;

    private String homeBackgroundImg;

    private boolean loggedOut;

    public String getDefaultShareDesc() {
        return defaultShareDesc;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public void setTopNewsInfo(TopNewsInfo topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
    }

    public void setSiteVersion(String siteVersion) {
        this.siteVersion = siteVersion;
    }

    public String getDescription() {
        return description;
    }

    public int getTopicDetailStyle() {
        return appStyle == null ? 0 : appStyle.getTopicDetailStyle();
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    /**
     * White for the solid BLUE and RED types, and the theme color for the two white variants;
     * resolving the type reads mAppTheme, so a theme must already be loaded.
     */
    public int getTitleTextColor() {
        //蓝色、红色主题用白色，白色系主题用主题色
        if (getThemeType() != BLUE && getThemeType() != RED) {
            return getThemeColor();
        }
        return ContextCompat.getColor(mContext, R.color.white);
    }

    public boolean isHasUpdated() {
        return hasUpdated;
    }

    public boolean isSpecialObjectStorage() {
        String storage = this.objectStorage;
        return storage != null && storage.equals("");
    }

    public AppExtendConfigInfo getExtendConfigInfo() {
        return extendConfigInfo;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    /**
     * Returns the holder's static field, which is built when the holder class is first
     * initialized, so the first call runs the constructor and its preference reads.
     */
    public static final AppThemeInstance getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Rebuilds modeInfo from the JSON under APP_MODE_LAST, or a fresh response when nothing is
     * stored; if parsing yields null, resolveDarkMode takes its default branch and returns 0.
     */
    public void loadModeInfo() {
        String appMode = PreferenceUtils.getString(mContext, APP_MODE_LAST);
        if (TextUtils.isEmpty(appMode)) {
            modeInfo = new ExpandInfoResponse();
        } else {
            modeInfo = JsonUtils.fromJson(appMode, ExpandInfoResponse.class);
        }
    }

    /**
     * Chooses the theme in three tiers: a pending theme whose icons are all downloaded, then the
     * last applied theme, then the bundled apptpl.json asset.
     */
    public final void initAppTheme() {
        String lastAppTheme = null;
        AppTheme newAppTheme = null;
        // A version-code mismatch (or -1 on the first run) clears both theme keys, so no theme
        // saved by another build is reused; storing the new code makes this happen once per
        // installed version.
        if (PreferenceUtils.getInt(mContext, APP_VERSION_CODE, -1) != AppUtils.getVersionCode(mContext)) {
            PreferenceUtils.putString(mContext, APP_THEME, "");
            PreferenceUtils.putString(mContext, APP_THEME_LAST, "");
            PreferenceUtils.putInt(mContext, APP_VERSION_CODE, AppUtils.getVersionCode(mContext));
        }
        String newAppThemeStr = PreferenceUtils.getString(mContext, APP_THEME);

        // The default assumes a stored theme will be used; only the asset fallback below sets it
        // to false.
        hasUpdated = true;
        if (!TextUtils.isEmpty(newAppThemeStr)) {
            newAppTheme = JsonUtils.fromJson(newAppThemeStr, AppTheme.class);
            if (newAppTheme != null && newAppTheme.getAttrList() != null) {
                // Each non-empty attribute entry names an icon file; the checked path joins the
                // icon directory for this theme's version with the entry's trailing name, and the
                // first missing file stops the scan.
                boolean hasCompleteDownload = true;
                //检查导航图标是否已全部下载到本地
                for (String s : newAppTheme.getAttrList()) {
                    if (!TextUtils.isEmpty(s)) {
                        File iconFile = new File(String.format("", getNavIconPathForVersion(newAppTheme.getVersion()), File.separator, s.substring(s.lastIndexOf("/"))));
                        if (!iconFile.exists()) {
                            hasCompleteDownload = false;
                            break;
                        }
                    }
                }
                // Promotion moves the pending JSON into APP_THEME_LAST and clears APP_THEME, so
                // the next start loads this theme through the last-theme branch without checking
                // icons again.
                if (hasCompleteDownload) {
                    mAppTheme = newAppTheme;
                    PreferenceUtils.putString(mContext, APP_THEME, "");
                    PreferenceUtils.putString(mContext, APP_THEME_LAST, newAppThemeStr);
                    return;
                } else {
                    LogUtils.d(TAG, "initAppTheme: hasCompleteDownload=" + false);
                }
            } else {
                LogUtils.d(TAG, "initAppTheme: newAppThemeStr==null");
            }
        }

        // Reached when there is no pending theme, when it failed to parse or had no attribute
        // list, or when any of its icons is missing.
        lastAppTheme = PreferenceUtils.getString(mContext, APP_THEME_LAST);
        // With no last theme either, the asset is parsed and hasUpdated becomes false; if the
        // asset content is empty, mAppTheme keeps its previous value, which is null on a fresh
        // instance.
        if (TextUtils.isEmpty(lastAppTheme)) {
            LogUtils.d(TAG, "initAppTheme: lastAppTheme=" + lastAppTheme);
            String content = AssetUtils.readAsset(mContext, CONFIG_ASSET_PATH);
            if (!TextUtils.isEmpty(content)) {
                hasUpdated = false;
                mAppTheme = JsonUtils.fromJson(content, AppTheme.class);
                LogUtils.d(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
            }
        } else {
            mAppTheme = JsonUtils.fromJson(lastAppTheme, AppTheme.class);
            LogUtils.d(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
        }
    }

    public static class SingletonHolder {
        public static AppThemeInstance instance = new AppThemeInstance();

        public static AppThemeInstance getInstance() {
            return instance;
        }
    }

    /**
     * When no application context is available, initData is skipped, every field keeps its default
     * and mAppTheme stays null.
     */
    public AppThemeInstance() {
        mContext = AppUtils.getAppContext();
        if (mContext!=null){
            LogUtils.d(TAG, "initData ");
            initData();
        }
    }

    /**
     * The three loads read separate preference keys; the privacy URL cached here is the one
     * setPrivacyStatementUrl persists.
     */
    public void initData() {
        loadModeInfo();
        initAppTheme();
        privacyStatementUrl = PreferenceUtils.getString(mContext, PRIVACY_STATEMENT_URL);
    }

    public List<String> getGuidePageImg() {
            return mAppTheme.getGuidePageImg();
    }

    /**
     * True only when the store check flag is non-zero, siteVersion equals the installed version
     * name, and the channel is in openMarket; for example, matching versions with a null
     * openMarket give false. The parameter, not the static context, supplies the version name.
     */
    public boolean isInOpenMarket(Context mContext) {
        if(isAndriodStoreCheck==0){
            return false;
        }
        boolean isOpen = false;
        String version = AppUtils.getVersionName(mContext);

        // The channel comes from the manifest meta-data entry UMENG_CHANNEL and is matched by
        // exact string against openMarket.
        String channel = MetaDataUtils.getMetaData("UMENG_CHANNEL");
        if (TextUtils.equals(siteVersion, version)) {
            if (openMarket != null) {
                if (openMarket.contains(channel)) {
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    public boolean isBannerShow() {
        boolean bannerShow = false;
        if (appStyle != null) {
            bannerShow = appStyle.getBannerShowStyle() == 1;
        }
        return bannerShow;
    }

    /**
     * True only when syIsOpen is exactly the string "1" and the channel list is non-null and
     * non-empty.
     */
    public boolean hasSyChannel() {
        boolean hasSyChannel = false;
        if (topNewsInfo != null) {
            boolean isOpen = TextUtils.equals(topNewsInfo.getSyIsOpen(), "1");
            if (isOpen) {
                List<TopNewsInfo.SyChannelBean> syChannel = topNewsInfo.getSyChannel();
                if (syChannel != null && !syChannel.isEmpty()) {
                    hasSyChannel = true;
                }
            }
        }
        return hasSyChannel;
    }

    public String getHomeBackgroundImg() {
        return homeBackgroundImg;
    }

    public boolean isFestiveMode() {
        return FESTIVE_MODE == getCurrentDarkMode();
    }

    /** The site information last fetched (SiteConfig.fetchSiteInfo), or null. */
    public RequestSiteInfoResult getSiteInfo() {
        return new LocalDataManager(mContext).getSiteInfo();
    }

    /** Simple mode keeps only the content tabs; this build has no switch into it. */
    public boolean isSimpleMode() {
        return false;
    }

    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }

    public boolean isSiteInfoPresent() {
        return hasSiteInfo;
    }

    /**
     * Reads the mode info that loadModeInfo builds, which saveModeInfo refreshes after each save.
     */
    public boolean isHideSmsLogin() {
        return modeInfo.isHideSmsLogin();
    }

    /**
     * Uses a default AppStyleData when no style is set; an empty color string, or one that
     * Color.parseColor rejects, gives 0, the fully transparent color int.
     */
    public int getHomeTitleChannelColor() {
        AppStyleData styleData = appStyle == null ? new AppStyleData() : appStyle;
        String homeTitleChannelBackground = styleData.getHomeTitleChannelBackground();
        int color = 0;
        if (!TextUtils.isEmpty(homeTitleChannelBackground)) {
            try {
                color = Color.parseColor(homeTitleChannelBackground);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    /**
     * Requires both that SiteConfig marks this as a security-protection site and that
     * topNewsInfo's flag equals 1; a null topNewsInfo gives false.
     */
    public boolean isSystemSecurityProtectionEnabled() {
        boolean isSecurity = false;
        if (SiteConfig.isSecurityProtectionSite()) {
            if (topNewsInfo != null) {
                isSecurity = topNewsInfo.getEnableSystemSecurityProtection() == 1;
            }
        }
        return isSecurity;
    }

    public boolean isGuideOpen() {
        //是否开启版本引导页显示
        return mAppTheme.getIsOpenGuide() == 1;
    }

    public int getHomePageSpecialCarouselSetting() {
        return appStyle == null ? 0 : appStyle.getHomePageSpecialCarouselSetting();
    }

    public boolean isPaiPaiOpen() {
        return isOpenPaiPai == 1;
    }

    public boolean isVideoRecommendOpen() {
        boolean isOpen = false;
        if (appStyle != null) {
            isOpen = appStyle.getOpenVideoRecommend() == 1;
        }
        return isOpen;
    }

    /**
     * A festive-title site joins the override only while festive mode is off; in festive mode it
     * falls through to the server style.
     */
    public int getHomeTitleChannelStyle() {
        boolean flag = SiteConfig.isBinZhouSite() || SiteConfig.isFetchAppSiteType()
                || SiteConfig.isFixedTitleSite()
                || SiteConfig.isPlainTitleSite()
                || SiteConfig.isCustomTitleSite()
                || SiteConfig.isLogoTitleSite() || (SiteConfig.isFestiveTitleSite() && !isFestiveMode()) || SiteConfig.isSearchTitleSite()
                ||SiteConfig.isTabTitleSite()||SiteConfig.isCenterTitleSite();
        // -3 replaces the server's style for every site kind listed above; other sites get
        // appStyle's value, or 0 when no style is set.
        if (flag) {
            return -3;
        } else {
            return appStyle == null ? 0 : appStyle.getHomeTitleChannelStyle();
        }
    }

    public boolean isRoundImage() {
        return mAppTheme.getImageRadian() == 1;
    }

    public int getHorizontalVideoChannelStyle() {
        return appStyle == null ? 0 : appStyle.getHorizontalVideoChannelStyle();
    }

    public boolean isRegionShown() {
        boolean isRegionShown = false;
        if (appStyle != null) {
            isRegionShown = appStyle.getShowRegion() == 1;
        }
        return isRegionShown;
    }

    public boolean isFeatureEnabled() {
        return ThemeConfig.getInstance().isEnabled();

    }

    public boolean isSolemnMode() {
        return SOLEMN_MODE == getCurrentDarkMode();
    }

    public int getLeaderStyle() {
        return appStyle == null ? 0 : appStyle.getLeaderStyle();
    }

    public boolean isSolemnHomeMode() {
        return SOLEMN_HOME_MODE == getCurrentDarkMode();
    }

    public boolean isSolemnOrFestiveMode() {
        return isSolemnMode() || isFestiveMode();
    }

    public boolean isWhiteTheme() {
        return getThemeType() == BLUE_WHITE || getThemeType() == RED_WHITE;
    }

    public boolean isBlueTheme() {
        return getThemeType() == BLUE_WHITE || getThemeType() == BLUE;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    /**
     * Writes the response when nothing is stored or when it differs by equals from the stored one;
     * if the stored JSON fails to parse, nothing is written. loadModeInfo runs afterwards even for
     * a null response, so modeInfo is reloaded from storage.
     */
    public void saveModeInfo(ExpandInfoResponse response) {
        if (response != null) {
            String appMode = PreferenceUtils.getString(mContext, APP_MODE_LAST);
            if (TextUtils.isEmpty(appMode)) {
                PreferenceUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(response));
            } else {
                ExpandInfoResponse localResponse = JsonUtils.fromJson(appMode, ExpandInfoResponse.class);
                if (localResponse != null) {
                    if (!response.equals(localResponse)) {
                        PreferenceUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(response));
                    }
                }
            }
        }
        loadModeInfo();
    }

    /**
     * Persists and caches only a non-null value that differs from the cached one, so null leaves
     * both the cache and the stored value as they were.
     */
    public void setAgreementUrl(String agreementUrl) {
        if (agreementUrl != null && !agreementUrl.equals(this.agreementUrl)) {
            PreferenceUtils.putString(mContext, AGREEMENT_URL, agreementUrl);
            this.agreementUrl = agreementUrl;
        }
    }

    public String getCmtContent() {
        return appStyle == null ? "" : appStyle.getCmtContent();
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    public AppTheme getAppTheme() {
        return mAppTheme;
    }

    public void setCarouselThemeColor(String carouselThemeColor) {
        this.carouselThemeColor = carouselThemeColor;
    }

    /**
     * The blue resource for variant 0 (BLUE and BLUE_WHITE) and the red resource for every other
     * type.
     */
    public int getThemeColor() {
        if (getThemeVariant() == 0) {
            return ContextCompat.getColor(mContext, R.color.color_theme_blue);
        } else {
            return ContextCompat.getColor(mContext, R.color.color_theme_red);
        }

    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getLivePreviewStyle() {
        return appStyle == null ? 1 : appStyle.getLivePreviewStyle();
    }

    public void setDefaultShareDesc(String defaultShareDesc) {
        this.defaultShareDesc = defaultShareDesc;
    }

    public String getLogo() {
        return logo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCurrentNavIconPath() {
        return String.format("", PathConfig.basePath, File.separator, "NavIcon", File.separator, mAppTheme.getVersion());
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public String getNavIconPathForVersion(String version) {
        return String.format("", PathConfig.basePath, File.separator, "NavIcon", File.separator, version);
    }

    public void setExtendConfigInfo(AppExtendConfigInfo extendConfigInfo) {
        this.extendConfigInfo = extendConfigInfo;
    }

    /**
     * The hash is compared before equals, so equals runs only for a name with a matching hash; a
     * null storage, or a name that matches no branch, yields 1.
     */
    public int getObjectStorageType() {
        String storage = this.objectStorage;
        if (storage != null) {
            // 先按哈希值区分存储类型，再比对名称
            int hashCode = storage.hashCode();
            if (hashCode == 3343 && storage.equals("")) {
                return 3;
            } else if (hashCode == 3716 && storage.equals("")) {
                return 2;
            } else if (hashCode == 96670 && storage.equals("")) {
                return 1;
            }
            return 1;
        } else {
            return 1;
        }
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public int getTextFontStyle() {
        return appStyle == null ? 0 : appStyle.getTfs1();
    }

    public int getPayAbility() {
        return payAbility;
    }

    public void setHasSiteInfo(boolean hasSiteInfo) {
        this.hasSiteInfo = hasSiteInfo;
    }

    public String getCarouselThemeColor() {
        return carouselThemeColor;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return mAppTheme.getPersonalCenterConfig();
    }

    public void setHomeBackgroundImg(String homeBackgroundImg) {
        this.homeBackgroundImg = homeBackgroundImg;
    }

    /**
     * A carouselType key in the remote config takes precedence and is read as an int; otherwise
     * the theme's own value is used.
     */
    public int getCarouselType() {
        if (remoteconfig.RemoteConfig.getInstance().getConfig().has("carouselType")) {
            return remoteconfig.RemoteConfig.getInstance().getConfig().get("carouselType").getAsInt();
        } else {
            return mAppTheme.getCarouselType();
        }
    }


    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public void setIsAndriodStoreCheck(int isAndriodStoreCheck) {
        this.isAndriodStoreCheck = isAndriodStoreCheck;
    }

    public int getRadioChannelStyle() {
        return appStyle == null ? 0 : appStyle.getRadioChannelStyle();
    }

    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public String getDetailVoicePlay() {
        return mAppTheme.getStyle().getRft().getDetailVoicePlay();
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Prefers the news list's match font color and falls back to the top navigation's search font
     * color when it is null or empty.
     */
    public String getEsMatchFontColor() {
        String fontColor;
        if (!TextUtils.isEmpty(mAppTheme.getStyle().getNewsList().getEsMatchFont())) {
            fontColor = mAppTheme.getStyle().getNewsList().getEsMatchFont();
        } else {
            fontColor = mAppTheme.getStyle().getTopNav().getSearchFontColor();
        }
        return fontColor;
    }


    public void setMicroAppList(List<AppMicroData> microAppList) {
        this.microAppList = microAppList;
    }

    /**
     * Joins the theme's base URL, the safe-center page path and the site id as the sid parameter;
     * the site id is taken from the shared instance, not from this object.
     */
    public String getSafeCenterUrl() {
        return getAppTheme().getBaseUrl() + "/html/safeCenter/safeCenter.html?sid=" + getInstance().getAppTheme().getSiteId();
    }

    public void setObjectStorage(String objectStorage) {
        this.objectStorage = objectStorage;
    }

    public int getRegionLevel() {
        return appStyle == null ? 0 : appStyle.getRegionLevel();
    }

    public int getShowNewsListReadCount() {
        return appStyle == null ? 0 : appStyle.getShowNewsListReadCount();
    }

    public void setOpenMarket(List<String> openMarket) {
        this.openMarket = openMarket;
    }

    /**
     * Returns null when no theme has been loaded, for example when the constructor had no context.
     */
    public String getSiteId() {
        if (mAppTheme == null) {
            return null;
        }
        return mAppTheme.getSiteId();
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }

    public String getSiteInfoId() {
        return siteInfoId;
    }

    /**
     * Follows the same rule as setAgreementUrl; this key is also read back by initData on the next
     * construction.
     */
    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        if (privacyStatementUrl != null && !privacyStatementUrl.equals(this.privacyStatementUrl)) {
            PreferenceUtils.putString(mContext, PRIVACY_STATEMENT_URL, privacyStatementUrl);
            this.privacyStatementUrl = privacyStatementUrl;
        }
    }

    /**
     * @return 1 blue, 2 red,3 bluewhitecolor,4 redwhitecolor
     */
    public int getThemeType() {
        int colorStyle = BLUE;
        String code = mAppTheme.getStyle().getThemeColor().getCode();
        // Only three codes are named; for example "bluewhitecolor" gives 3, while "redcolor" or
        // any unlisted code falls to the default and gives 2.
        switch (code) {
            case "bluecolor":
                colorStyle = BLUE;
                break;
            case "bluewhitecolor":
                colorStyle = BLUE_WHITE;
                break;
            case "redwhitecolor":
                colorStyle = RED_WHITE;
                break;
            default:
                colorStyle = RED;
                break;
        }
        return colorStyle;
    }

    public String getSiteInfoName() {
        return siteInfoName;
    }

    public void setReporterCardStyle(int reporterCardStyle) {
        this.reporterCardStyle = reporterCardStyle;
    }

    /**
     * The write order must match the Parcel constructor field for field; fields not written, such
     * as appStyle, topNewsInfo, modeInfo, openMarket and payAbility, come back at their defaults
     * in the copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppTheme, flags);
        dest.writeParcelable(this.extendConfigInfo, flags);
        dest.writeByte(this.hasUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeString(this.securityCenter);
        dest.writeLong(this.siteStaticVersion);
        dest.writeTypedList(this.channelsJson);
        dest.writeInt(this.isOpenLive);
        dest.writeByte(this.hasSiteInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.ejectJsonPath);
        dest.writeByte(this.interceptNewsProperty ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeString(this.description);
        dest.writeString(this.lesseeId);
        dest.writeString(this.siteInfoId);
        dest.writeString(this.siteInfoName);
        dest.writeString(this.siteVersion);
        dest.writeInt(this.isAndriodStoreCheck);
        dest.writeInt(this.reporterCardStyle);
        dest.writeString(this.defaultShareDesc);
        dest.writeString(this.homeBackgroundImg);
        dest.writeInt(this.commentSortStyle);

    }

    public int getCurrentDarkMode() {
        return resolveDarkMode(modeInfo);
    }

    /**
     * Only "redcolor" and "bluecolor" hand the theme color's hex string to ThemeColorParser; every
     * other code passes the fixed literal set before or inside the switch, so its style does not
     * depend on the theme color.
     */
    public int getStatusBarStyle() {
        String code = getAppTheme().getStyle().getThemeColor().getCode();
        int mStatusBarStyle;
        String themeColor = "";
        switch (code) {
            case "redcolor":
            case "bluecolor":
                themeColor = getThemeColorHex();
                break;
            case "bluewhitecolor":
                themeColor = "";
                break;
            case "redwhitecolor":
            default:
                break;
        }
        mStatusBarStyle = ThemeColorParser.parse(themeColor);
        return mStatusBarStyle;
    }

    public void setSiteInfoId(String siteInfoId) {
        this.siteInfoId = siteInfoId;
    }

    /**
     * A null response gives -1 and falls to the default, as does any isExpire value other than 0
     * or 1, so both return 0; isExpire 0 returns darkMode without a time check.
     */
    public int resolveDarkMode(ExpandInfoResponse response) {
        switch (response != null ? response.getIsExpire() : -1) {
            case -1:
            default:
                return 0;
            case 1:
                long currentTime = System.currentTimeMillis();
                long startTime = response.getStartTime();
                long endTime = response.getEndTime();
                // Both bounds are inclusive; with startTime 1000 and endTime 2000, a current time
                // of 1500 returns darkMode and 2001 returns 0.
                return currentTime < startTime || currentTime > endTime
                        ? 0 : response.getDarkMode();
            case 0:
                return response.getDarkMode();
        }
    }

    public String getThemeColorHex() {
        String themeColorHex = ColorUtils.int2RgbString(getThemeColor());
        return themeColorHex;
    }

    public void setSiteInfoName(String siteInfoName) {
        this.siteInfoName = siteInfoName;
    }

    public int getThemeVariant() {
        //蓝色系返回0，红色系返回1
        int result;
        if (getThemeType() == BLUE || getThemeType() == BLUE_WHITE) {
            result = 0;
        } else {
            result = 1;
        }
        return result;
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }


    /**
     * Reads fields in writeToParcel's order; it neither sets mContext nor runs initData, so
     * preferences are not consulted and unwritten fields stay at their defaults.
     */
    public AppThemeInstance(Parcel in) {
        this.mAppTheme = in.readParcelable(AppTheme.class.getClassLoader());
        this.extendConfigInfo = in.readParcelable(AppExtendConfigInfo.class.getClassLoader());
        this.hasUpdated = in.readByte() != 0;
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.securityCenter = in.readString();
        this.siteStaticVersion = in.readLong();
        this.channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        this.isOpenLive = in.readInt();
        this.hasSiteInfo = in.readByte() != 0;
        this.adJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.interceptNewsProperty = in.readByte() != 0;
        this.logo = in.readString();
        this.description = in.readString();
        this.lesseeId = in.readString();
        this.siteInfoId = in.readString();
        this.siteInfoName = in.readString();
        this.siteVersion = in.readString();
        this.isAndriodStoreCheck = in.readInt();
        this.reporterCardStyle = in.readInt();
        this.defaultShareDesc = in.readString();
        this.homeBackgroundImg = in.readString();
        this.commentSortStyle = in.readInt();
    }
}
