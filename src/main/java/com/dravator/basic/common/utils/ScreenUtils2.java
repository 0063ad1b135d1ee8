package com.dravator.basic.common.utils;

import android.content.Context;

public class ScreenUtils2 {
    /** The status bar's height in px, 0 where the system gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
