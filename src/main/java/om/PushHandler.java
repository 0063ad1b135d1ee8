/*
 * Hands a push message's title and url to UrlRouter.openWebPage, which opens the web page screen;
 * a null push or an empty url opens nothing.
 */
package om;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.model.notification.PushBean;

/** Opens what a push message points at. */
public class PushHandler {
    public static void handlePush(Context context, PushBean pushBean) {
        if (pushBean != null && !TextUtils.isEmpty(pushBean.getUrl())) {
            UrlRouter.openWebPage(context, pushBean.getTitle(), pushBean.getUrl());
        }
    }
}
