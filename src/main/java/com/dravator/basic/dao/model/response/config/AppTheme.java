/*
 * Template settings are private fields with getters and no setters, so nothing here assigns them,
 * and each stays null or 0 unless filled by reflection, as a Gson parse does. Style bundles seven
 * nested holders: six are declared below with one colour or font string each, and the seventh is
 * ServeFont. FootListBean entries and PersonalCenterConfig hang off the top level, and ToolType
 * lists the tab kinds that a foot-bar entry names.
 */
package com.dravator.basic.dao.model.response.config;

import com.dravator.basic.dao.model.GsonParcelable;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;

import java.util.List;

/**
 * The app template (assets/apptpl.json, or a newer one saved in preferences): content server, foot bar, colours.
 * It travels in a Parcel as its JSON text.
 */
public class AppTheme extends GsonParcelable {
    /** The kinds of foot-bar tab. */
    public enum ToolType {
        /**
         * Lower-case names let a tab's toolType string match a constant exactly; Enum.valueOf is
         * case-sensitive and throws IllegalArgumentException on any other name.
         */
        news, epaper, outlink, personal
    }

    private String baseUrl;
    private String siteId;
    private String version;
    private List<String> attrList;
    private List<String> guidePageImg;
    /**
     * Kept as the raw int from the template; the getter does not convert it to a boolean.
     */
    private int isOpenGuide;
    private int carouselType;
    private int imageRadian;
    private int listStyle;
    private int footAcr;
    /**
     * Null unless filled, so code that walks the tabs needs a null check first.
     */
    private List<FootListBean> footList;
    private PersonalCenterConfig personalCenterConfig;
    private Style style;
    /** Set while a newer template is waiting to be fetched. */
    public boolean hasUpdate;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getAttrList() {
        return attrList;
    }

    public List<String> getGuidePageImg() {
        return guidePageImg;
    }

    public int getIsOpenGuide() {
        return isOpenGuide;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public int getListStyle() {
        return listStyle;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public List<FootListBean> getFootList() {
        return footList;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return personalCenterConfig;
    }

    public Style getStyle() {
        return style;
    }

    /**
     * Every member is null unless filled, so a chain starting at getStyle() needs a null check at
     * each level.
     */
    public static class Style {
        private ThemeColor themeColor;
        private TopNav topNav;
        private NewsList newsList;
        private Rft rft;
        private Personal personal;
        private FootNav footNav;
        /**
         * Typed as the top-level ServeFont class rather than as one of the nested holders below.
         */
        private ServeFont serve;

        public ThemeColor getThemeColor() {
            return themeColor;
        }

        public TopNav getTopNav() {
            return topNav;
        }

        public NewsList getNewsList() {
            return newsList;
        }

        public Rft getRft() {
            return rft;
        }

        public Personal getPersonal() {
            return personal;
        }

        public FootNav getFootNav() {
            return footNav;
        }

        public ServeFont getServe() {
            return serve;
        }
    }

    /** code: bluecolor, redcolor, bluewhitecolor or redwhitecolor. */
    public static class ThemeColor {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class TopNav {
        private String searchFontColor;

        public String getSearchFontColor() {
            return searchFontColor;
        }
    }

    public static class NewsList {
        private String esMatchFont;

        public String getEsMatchFont() {
            return esMatchFont;
        }
    }

    public static class Rft {
        private String detailVoicePlay;

        public String getDetailVoicePlay() {
            return detailVoicePlay;
        }
    }

    public static class Personal {
        private String loginBtn;

        public String getLoginBtn() {
            return loginBtn;
        }
    }

    public static class FootNav {
        private String defaultFont;

        public String getDefaultFont() {
            return defaultFont;
        }
    }

    /**
     * Unparcelling looks up a public static CREATOR on the class; this one, made by
     * GsonParcelable.creator for AppTheme, rebuilds an AppTheme rather than the base type.
     */
    public static final Creator<AppTheme> CREATOR = GsonParcelable.creator(AppTheme.class);
}
