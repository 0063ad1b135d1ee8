/*
 * Builds an AlertDialog whose title, message and two buttons come from string resources. The agree
 * button calls Listener.onConfirm, and the basic-mode button calls onCancel. setListener returns
 * this for chaining and may be left unset, in which case either button only closes the dialog.
 */
package xm;

import android.app.AlertDialog;
import android.content.Context;

import com.dravator.basic.main.R;

/** Offered when the user declines the privacy policy: agree and use the full app, or enter basic mode. */
public class BasicFunctionDialog {
    private final Context context;
    /**
     * Optional: each button checks it for null before calling it.
     */
    private Listener listener;

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public BasicFunctionDialog(Context context) {
        this.context = context;
    }

    public BasicFunctionDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // setCancelable(false) blocks back presses and outside taps, so the two buttons are the
        // only way to close the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.basic_function_title)
                .setMessage(R.string.basic_function_content)
                .setCancelable(false)
                .setPositiveButton(R.string.basic_function_agree, (d, w) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.basic_function_enter, (d, w) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
