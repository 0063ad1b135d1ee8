package com.dravator.basic.common.utils;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** The status and navigation bar style the site config sets at launch (dark bars in solemn mode, and so on). */
public class SystemBarUtils {
    private static final SystemBarUtils INSTANCE = new SystemBarUtils();
    private boolean statusBarDark;
    private boolean navBarDark;

    public static SystemBarUtils getInstance() {
        return INSTANCE;
    }

    /** This build has no full-screen display setting. */
    public boolean isFullScreen() {
        return false;
    }

    public void setStatusBarDark(boolean dark) {
        statusBarDark = dark;
    }

    public void setNavBarDark(boolean dark) {
        navBarDark = dark;
    }

    /** A dark bar with light icons, or a light bar with dark icons. */
    public void applyStatusBar(Window window) {
        window.setStatusBarColor(statusBarDark ? Color.parseColor("#222222") : Color.WHITE);
        setFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, !statusBarDark);
    }

    public void applyNavBar(Window window) {
        window.setNavigationBarColor(navBarDark ? Color.parseColor("#222222") : Color.WHITE);
        setFlag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, !navBarDark);
    }

    static void setFlag(Window window, int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
