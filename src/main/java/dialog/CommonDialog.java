/*
 * Builds an AlertDialog that shows a padded text message with two buttons. The Builder collects
 * the message, padding, confirm label and listener, and build creates the dialog at once, so later
 * changes to the Builder do not reach it; show displays it. The confirm label comes from
 * local_confirm unless setConfirmText replaces it, while the cancel button always reads
 * local_cancel. Each button calls the matching listener method when a listener was set.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.dravator.basic.news.R;

/** A message with a confirm and a cancel button; the listener hears which was tapped. */
public class CommonDialog {
    private final AlertDialog dialog;

    private CommonDialog(Builder builder) {
        TextView content = new TextView(builder.activity);
        content.setText(builder.content);
        content.setPadding(builder.padding[0], builder.padding[1], builder.padding[2], builder.padding[3]);
        // The listener is copied into a local, so the button handlers use the one set at build
        // time.
        OnDialogClickListener listener = builder.listener;
        dialog = new AlertDialog.Builder(builder.activity)
                .setView(content)
                .setPositiveButton(builder.confirmText, (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.local_cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();

        /** The text of an input dialog, confirmed. */
        void onInputConfirm(String text);
    }

    public static class Builder {
        private final Activity activity;
        private String content;
        /**
         * Holds left, top, right and bottom, in pixels; all four are zero unless setContentPadding
         * is called.
         */
        private final int[] padding = new int[4];
        private String confirmText;
        private OnDialogClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
            // The default label is read here, so setConfirmText is needed only for a different
            // label.
            confirmText = activity.getString(R.string.local_confirm);
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentPadding(int left, int top, int right, int bottom) {
            padding[0] = left;
            padding[1] = top;
            padding[2] = right;
            padding[3] = bottom;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
