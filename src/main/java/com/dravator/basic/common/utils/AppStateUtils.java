package com.dravator.basic.common.utils;

/** App-wide state switches kept in the preferences. */
public class AppStateUtils {
    public static final String KEY_STACK_CARDS_DISABLED = "KEY_STACK_CARDS_DISABLED";

    /** The user turned the stacked news cards off. */
    public static boolean isStackCardsDisabled() {
        return PreferenceUtils.getBoolean(AppUtils.getAppContext(), KEY_STACK_CARDS_DISABLED, false);
    }
}
