/*
 * A MagicIndicator line indicator of exactly 32dp by 3dp, colored with the theme's status bar
 * style. It sets no corner radius of its own.
 */
package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CustomTabPageIndicator extends LinePagerIndicator {

    public CustomTabPageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineHeight(UIUtil.dip2px(context, 3.f));
        setLineWidth(UIUtil.dip2px(context, 32.f));
        setColors(AppThemeInstance.getInstance().getStatusBarStyle());
    }
}
