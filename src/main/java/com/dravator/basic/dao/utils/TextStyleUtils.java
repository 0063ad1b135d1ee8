package com.dravator.basic.dao.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

/** Styles of list texts from the site's app style. */
public class TextStyleUtils {

    /** A news title (of the item with this id) in the site's title font style: 1 bold, else normal. */
    public static void applyTitleStyle(TextView title, String id) {
        title.setTypeface(null, AppThemeInstance.getInstance().getTextFontStyle() == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
