package navcallback;

import android.content.Context;

import navigation.DefaultNavigationCallback;

/** Reopening the main screen from a page: once it is open, the page it was opened from closes. */
public class MainNavigationCallback extends DefaultNavigationCallback {

    public MainNavigationCallback(Context context) {
        super(context);
    }
}
