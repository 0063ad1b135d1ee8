package dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * The one loading dialog of the app: a spinner with a message over the screen that asked for it.
 */
public class LoadingDialogHelper {
    private static ProgressDialog dialog;
    private static Activity owner;

    /** Until dismissed: the back key does not close it. */
    public static void show(Activity activity, String message) {
        show(activity, message, false, null);
    }

    public static void show(Activity activity, String message, boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
        dismiss();
        owner = activity;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing() && !owner.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }
}
