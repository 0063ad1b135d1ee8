package nightmode;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Turns the app's night mode on or off; the open screens are redrawn in it.
 */
public class NightModeHelper {
    public static void applyNightMode(Activity activity, boolean night) {
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
