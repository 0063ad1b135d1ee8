package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.ArrayList;
import java.util.List;

import user.UserHelper;

/**
 * Where the app's taps lead. This program holds no news-detail, audio-player, video-player, comment, topic or login
 * screen: an item opens its page in the web page screen (/main/url with "web_bean") where it has a url, and a
 * target with no page does nothing.
 */
public class NavigationUtils {

    /** The route of path (in group, when given) with its destination class filled in. */
    public static Postcard getRouteMeta(String path, String group) {
        Postcard postcard = group == null ? ARouter.getInstance().build(path) : ARouter.getInstance().build(path, group);
        LogisticsCenter.completion(postcard);
        return postcard;
    }

    /** Opens a page in the web page screen; nothing without a url. */
    public static void openUrl(Context context, String url) {
        openWebPage(context, "", url);
    }

    public static void openWebPage(Context context, String url) {
        openWebPage(context, "", url);
    }

    /** Opens a service of the service list: its link in the web page screen. */
    public static void openService(Activity activity, ServiceBean service) {
        openWebPage(activity, service.getName(), service.getUrl());
    }

    /** Opens the search screen (/main/searchActivity) on tab type; no search screen is in this program yet. */
    public static void openSearch(String searchKey, int type, boolean isHomeNews) {
        ARouter.getInstance().build("/main/searchActivity").withString("search_key", searchKey)
                .withInt("type", type).withBoolean("is_home_news", isHomeNews).navigation();
    }

    private static void openWebPage(Context context, String title, String url) {
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(0, title, url)).navigation(context);
        }
    }

    /** Opens a news item: its page (a null context opens it from the application). */
    public static void openNews(Context context, NewsItemBean item) {
        if (item != null) {
            openWebPage(context, item.getTitle(), item.getUrl());
        }
    }

    public static void openNewsItem(Context context, NewsItemBean item) {
        openNews(context, item);
    }

    public static void toNewsDetail(Context context, NewsItemBean item) {
        openNews(context, item);
    }

    public static void toNewsItem(View view, Context context, NewsItemBean item, AudioBean audioBean, ChannelBean channel) {
        openNews(context, item);
    }

    public static void openNewsDetail(View view, Context context, List<NewsItemBean> list, NewsItemBean item, AudioBean audioBean, ChannelBean channel) {
        openNews(context, item);
    }

    /** The topic screen is not in this program: the item's page. */
    public static void toNewsTopic(Context context, NewsItemBean item, NewsTopicBean topic, String channelId, String channelName) {
        openNews(context, item);
    }

    /** The audio player is not in this program: the page of the item at position. */
    public static void openAudioPlayer(ArrayList<NewsItemBean> list, int position, boolean autoPlay, ChannelBean channel) {
        openNews(null, itemAt(list, position));
    }

    /** The video player is not in this program: the page of the item at position. */
    public static void openVideoPlayer(ArrayList<NewsItemBean> list, int position, int pageNum, ChannelBean channel) {
        openNews(null, itemAt(list, position));
    }

    /** The comment page is not in this program: the page of the item at position. */
    public static void openCommentPage(ArrayList<NewsItemBean> list, int position, String channelId, String channelName,
                                       boolean showKeyboard, int pageSize, int pageNum, int from) {
        openNews(null, itemAt(list, position));
    }

    private static NewsItemBean itemAt(List<NewsItemBean> list, int position) {
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    /** The channel page is not in this program: the channel's link, where it has one. */
    public static void openChannel(Context context, ChannelBean channel) {
        openWebPage(context, channel.getName(), channel.getLinkUrl());
    }

    /** A channel's floating advert or pop-up: the page it advertises. */
    public static void openPopAd(Context context, PopDataBean popData) {
        if (popData != null) {
            openWebPage(context, popData.getTitle(), popData.getUrl());
        }
    }

    /** The article comment screen is not in this program, and a comment target has no page of its own. */
    public static void toArticleComment(CommentActionBean bean, Activity activity, Bundle extras) {
    }

    public static void toCommentDetail(CommentActionBean bean, Activity activity, Bundle extras) {
    }

    /** The sign-in screen is not in this program. */
    public static void toLogin(Activity activity) {
    }

    /** True when no user is signed in. */
    public static boolean needsLogin() {
        return !UserHelper.getInstance().isLogin();
    }

    /** Opens a route; a route this program does not hold goes nowhere. */
    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /** Opens a link (a web address or an H5 module path) in the web page screen, with a back arrow and the page's title. */
    public static void openLink(Context context, String link) {
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", link))
                .withBoolean("getHtmlTitle", true)
                .withBoolean("isBack", true)
                .navigation(context);
    }

    /** After logout the app goes back to its main screen, closing the screens over it. */
    public static void navigateAfterLogout(Activity activity) {
        ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(activity);
    }

    /** Opens the screen of a route with the given extras. */
    public static void navigate(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
