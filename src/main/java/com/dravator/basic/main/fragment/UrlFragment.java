package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.FragmentProvider;
import com.dravator.basic.dao.model.events.SlidingVerifyEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.EventBus;

/**
 * A web page: loads the url of the "web_bean" argument in a WebView. The title bar shows the bean's title, or the
 * page's own title when "getHtmlTitle" is set, and a back arrow when "isBack" or "SHOW_LEFT_BACK" is set.
 * Pages reach the app through the JavaScript interface "app" (see {@link JsBridge}).
 */
@Route(path = "/main/UrlFragment")
public class UrlFragment extends Fragment implements FragmentProvider {
    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_url, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        WebBean webBean = args.getParcelable("web_bean");
        boolean htmlTitle = args.getBoolean("getHtmlTitle");
        boolean back = args.getBoolean("isBack") || args.getBoolean("SHOW_LEFT_BACK");
        String title = webBean == null ? null : webBean.getTitle();

        TextView titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText(title);
        View backView = rootView.findViewById(R.id.iv_back);
        backView.setVisibility(back ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(v -> requireActivity().onBackPressed());
        rootView.findViewById(R.id.rl_title).setVisibility(back || htmlTitle || !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);

        webView = rootView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (htmlTitle) {
                    titleView.setText(pageTitle);
                }
            }
        });
        webView.addJavascriptInterface(new JsBridge(), "app");
        String url = webBean == null ? null : webBean.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // a path alone (the sliding-verify url has a blank host) is a page of the app's own server
            webView.loadUrl(url.startsWith("/") ? RetrofitManager.getInstance().getRetrofit().baseUrl().resolve(url).toString() : url);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }

    /** What a page calls as window.app.*; calls come on a background thread and are handed to the main thread. */
    public class JsBridge {
        /** The slider-captcha page passed: posts SlidingVerifyEvent with the verified id. */
        @JavascriptInterface
        public void slidingVerifySuccess(String id) {
            webView.post(() -> EventBus.getDefault().post(new SlidingVerifyEvent(id)));
        }
    }
}
