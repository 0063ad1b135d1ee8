package lk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dravator.basic.dao.model.others.ShareInfo;

/** Shares a page through the system share sheet (no share-platform SDK is wired in this build). */
public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /** The title and address go out as text; a poster (withPoster) needs a share platform this build lacks. */
    public void share(Activity activity, ShareInfo info, boolean withPoster) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(info.getTitle()) ? info.getUrl() : info.getTitle() + " " + info.getUrl());
        activity.startActivity(Intent.createChooser(send, info.getTitle()));
    }
}
