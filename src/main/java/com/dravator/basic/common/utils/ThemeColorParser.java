package com.dravator.basic.common.utils;

import android.graphics.Color;

/** The status-bar style for a title-bar colour: 1 light icons on a dark colour, 0 dark icons otherwise. */
public class ThemeColorParser {
    public static int parse(String hex) {
        try {
            int color = Color.parseColor(hex);
            double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
            return luminance < 160 ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
