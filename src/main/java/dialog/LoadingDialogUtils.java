package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The one loading dialog of the app: a spinner with a message, shown over an activity until dismissed. */
public class LoadingDialogUtils {
    private static Dialog dialog;

    public static void show(Activity activity, String message) {
        dismiss();
        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setPadding(32, 0, 0, 0);
        box.addView(text);
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(box);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
