package lk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;

/** The status bar as the screens lay themselves out around it. */
public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The window draws under a transparent status bar; the view keeps its content below it. */
    public static void setTransparentStatusBar(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(view.getContext()), view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int savedStyle;

    /** Light icons over the dark second floor; resetStatusBarStyle brings the earlier style back. */
    public static void changeStatusBarStyle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        savedStyle = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(savedStyle & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void resetStatusBarStyle(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(savedStyle);
    }
}
