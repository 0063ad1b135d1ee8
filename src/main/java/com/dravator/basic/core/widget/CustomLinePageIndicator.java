/*
 * A fixed-width MagicIndicator line indicator colored with the theme's status bar style, with a
 * 1.5dp corner radius. The line is 3dp by 12dp when SiteConfig.isSiteFlagLowerG() returns true and
 * 2dp by 16dp otherwise.
 */
package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.SiteConfig;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CustomLinePageIndicator extends LinePagerIndicator {

    public CustomLinePageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineHeight(UIUtil.dip2px(context, SiteConfig.isSiteFlagLowerG() ? 3.f : 2.f));
        setLineWidth(UIUtil.dip2px(context, SiteConfig.isSiteFlagLowerG() ? 12.f : 16.f));
        setColors(AppThemeInstance.getInstance().getStatusBarStyle());
        setRoundRadius(UIUtil.dip2px(context, 1.5f));
    }
}
