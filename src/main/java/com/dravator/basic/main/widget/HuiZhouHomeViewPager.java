package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The BeiHai home's pager: the home channel pager under the name its layout gives. */
public class HuiZhouHomeViewPager extends CpnViewPager {

    public HuiZhouHomeViewPager(Context context) {
        super(context);
    }

    public HuiZhouHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
