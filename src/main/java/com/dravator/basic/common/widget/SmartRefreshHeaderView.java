package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/** The app's pull-to-refresh header: drawn in the theme colour the launch sets from the site config. */
public class SmartRefreshHeaderView extends ClassicsHeader {
    public static int themeColor;

    public SmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public SmartRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (themeColor != 0) {
            setAccentColor(themeColor);
        }
    }
}
