/*
 * Routes a link string to the web page screen. handleUrl picks the page url and title out of the
 * link, and openWebPage passes them to the /main/url route as a WebBean.
 */
package om;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;

/** Opens the app by a link: a web link shows its page, an app link (scheme://...?url=...) the page it names. */
public class UrlRouter {
    public static void handleUrl(Context context, String data) {
        Uri uri = Uri.parse(data);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            openWebPage(context, "", data);
        } else if (uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("url"))) {
            openWebPage(context, uri.getQueryParameter("title"), uri.getQueryParameter("url"));
        }
    }

    static void openWebPage(Context context, String title, String url) {
        // getHtmlTitle is true exactly when no title came in; a null title is stored as "" in the
        // WebBean.
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(0, title == null ? "" : title, url))
                .withBoolean("getHtmlTitle", TextUtils.isEmpty(title))
                .navigation(context);
    }
}
