package com.dravator.basic.main.fragment;

import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.main.R;

/** A home channel that is a web page: the "web_bean" url of the channel's link (see UrlFragment). */
@Route(path = "/main/LinkChannelFragment")
public class UrlChannelFragment extends UrlFragment {
    /** Steps back in the page's history; false when it has none. */
    public boolean onBackPressed() {
        WebView webView = getView() == null ? null : getView().findViewById(R.id.web_view);
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
