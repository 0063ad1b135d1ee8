/*
 * Keeps the night-mode flag in a lazily created singleton. The flag is loaded once from the
 * "night" preference and written back on each change.
 */
package com.dravator.basic.common.utils;

public class NightModeManager {

    public boolean nightMode = PreferenceUtils.getBoolean(AppUtils.getAppContext(),"night");

    private NightModeManager() {

    }

    public static NightModeManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        PreferenceUtils.putBoolean(AppUtils.getAppContext(),"night",nightMode);
    }

    public static class InstanceHolder {
        /**
         * The instance is created on the first getInstance call. Its field initializer then needs
         * AppUtils.init to have run, or getAppContext throws.
         */
        public static final NightModeManager instance = new NightModeManager();

        public static NightModeManager getInstance() {
            return instance;
        }
    }

}
