package navcallback;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/** Reopening the main screen from a page: once it is open, the page it was opened from closes. */
public class MainNavigationCallback extends NavCallback {
    private final Context context;

    public MainNavigationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
