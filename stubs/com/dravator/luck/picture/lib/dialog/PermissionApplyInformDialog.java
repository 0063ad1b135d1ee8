// Stand-in for the permission notice of the maker's PictureSelector fork (com.dravator.luck.picture.lib, served by
// no registry): a dialog telling why a permission is asked, shown while the system asks for it.
package com.dravator.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class PermissionApplyInformDialog extends Dialog {

    public PermissionApplyInformDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        TextView text = new TextView(context);
        text.setText(message);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        setContentView(text);
    }
}
