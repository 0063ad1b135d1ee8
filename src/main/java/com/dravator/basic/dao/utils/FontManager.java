package com.dravator.basic.dao.utils;

import android.graphics.Typeface;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

/** The app's text font: the bold face when the site's app style asks for it (text font style 1), else the default. */
public class FontManager {
    private static final FontManager INSTANCE = new FontManager();

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface() {
        return AppThemeInstance.getInstance().getTextFontStyle() == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }
}
