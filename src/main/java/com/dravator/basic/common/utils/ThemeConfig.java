package com.dravator.basic.common.utils;

/** Whether the downloaded theme (skin) is in use. */
public class ThemeConfig {
    private static final ThemeConfig INSTANCE = new ThemeConfig();
    private boolean enabled;

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
