/*
 * Style switches are private fields with getters only; nothing here sets them, so each int stays 0
 * and each string stays null unless filled by reflection, such as a Gson parse.
 */
package com.dravator.basic.dao.model.response.main;

/** Style switches set in the customer back office. */
public class AppStyleData {
    /**
     * The int switches are kept as raw codes; no getter maps them to booleans or enums, so callers
     * compare the numbers themselves.
     */
    private int topicDetailStyle;
    private int bannerShowStyle;
    private int openVideoRecommend;
    private int homeTitleChannelStyle;
    private int horizontalVideoChannelStyle;
    private int showRegion;
    private int leaderStyle;
    private int livePreviewStyle;
    private int tfs1;
    private int radioChannelStyle;
    private int regionLevel;
    private int showNewsListReadCount;
    private int homePageSpecialCarouselSetting;
    /**
     * Kept as text without parsing; the getter returns whatever string was filled in, or null.
     */
    private String homeTitleChannelBackground;
    private String cmtContent;

    public int getTopicDetailStyle() {
        return topicDetailStyle;
    }

    public int getBannerShowStyle() {
        return bannerShowStyle;
    }

    public int getOpenVideoRecommend() {
        return openVideoRecommend;
    }

    public int getHomeTitleChannelStyle() {
        return homeTitleChannelStyle;
    }

    public int getHorizontalVideoChannelStyle() {
        return horizontalVideoChannelStyle;
    }

    public int getShowRegion() {
        return showRegion;
    }

    public int getLeaderStyle() {
        return leaderStyle;
    }

    public int getLivePreviewStyle() {
        return livePreviewStyle;
    }

    public int getTfs1() {
        return tfs1;
    }

    public int getRadioChannelStyle() {
        return radioChannelStyle;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    /**
     * An int, not a boolean: it reads 0 when unset.
     */
    public int getShowNewsListReadCount() {
        return showNewsListReadCount;
    }

    public int getHomePageSpecialCarouselSetting() {
        return homePageSpecialCarouselSetting;
    }

    public String getHomeTitleChannelBackground() {
        return homeTitleChannelBackground;
    }

    public String getCmtContent() {
        return cmtContent;
    }
}
