package com.dravator.basic.common.utils;

import android.graphics.Color;

/** Colours given as text, e.g. the theme's "#1E6FD9". */
public class ColorUtils {
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
