package com.dravator.basic.common.utils;

import android.graphics.Color;

/** Colours given as text in the app config. */
public class ColorUtils {
    /** "#RRGGBB" or "#AARRGGBB" (the "#" may be left out) as a colour int; text that is no colour gives black. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
