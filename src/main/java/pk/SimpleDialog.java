/*
 * Shows a one-button AlertDialog built from the constructor's message and button text; each
 * showPopup call builds and shows a new dialog.
 */
package pk;

import android.app.AlertDialog;
import android.content.Context;

/** A message with one confirm button; dismissing it cancels. */
public class SimpleDialog {
    private final Context context;
    private final String content;
    private final String confirmText;
    /**
     * Must be non-null: both callbacks call it without a check.
     */
    private final Listener listener;

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    public SimpleDialog(Context context, String content, String confirmText, Listener listener) {
        this.context = context;
        this.content = content;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    public void showPopup() {
        // The button calls only onConfirm; onCancel fires on back or an outside tap, not after a
        // confirm.
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(confirmText, (d, w) -> listener.onConfirm())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }
}
