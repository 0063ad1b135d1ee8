package com.alibaba.android.arouter.routes

import app.news.LocalChannelFragment
import app.news.LocalNewsFragment
import app.news.AskPoliticsFragment
import app.news.CustomRatioNewsFragment
import app.news.LabelNewsFragment
import app.news.NewsListFragment
import app.news.TopicChannelListFragment
import app.news.TopicTimeListFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.activity.PhotoDetailActivity

/**
 * Registers every route of the "news" group, keyed by its path (see ARouter$$Group$$main for the form of an entry).
 */
class `ARouter$$Group$$news` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    // A channel's news list: "channel" (ChannelBean) and "styleCardBean" (StyleCardBean), both Parcelables (10).
    atlas["/news/photoDetail"] = RouteMeta.build(RouteType.ACTIVITY, PhotoDetailActivity::class.java, "/news/photodetail", "news", mapOf("picString" to 8, "photo_index" to 3), -1, Integer.MIN_VALUE)
    atlas["/news/fragment/NewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsListFragment::class.java, "/news/fragment/newsfragment", "news", mapOf("channel" to 10, "styleCardBean" to 10), -1, Integer.MIN_VALUE)
    // A local channel's list of its areas' news, and the local news of the city located or picked: "channel" (10).
    atlas["/news/fragment/LocalFragment"] = RouteMeta.build(RouteType.FRAGMENT, LocalChannelFragment::class.java, "/news/fragment/localfragment", "news", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    atlas["/news/fragment/NewsLocalJiYunFragment"] = RouteMeta.build(RouteType.FRAGMENT, LocalNewsFragment::class.java, "/news/fragment/newslocaljiyunfragment", "news", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    // The news carrying a label: "KEY_NEWS_LABEL" (String, 8).
    atlas["/news/fragment/LabelNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, LabelNewsFragment::class.java, "/news/fragment/labelnewsfragment", "news", mapOf("KEY_NEWS_LABEL" to 8), -1, Integer.MIN_VALUE)
    // A channel's news as a grid of images at an aspect ratio: "channel" (ChannelBean), "custom_ratio" (String, e.g. "3:4").
    atlas["/news/fragment/CustomRatioNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, CustomRatioNewsFragment::class.java, "/news/fragment/customrationewsfragment", "news", mapOf("channel" to 10, "custom_ratio" to 8), -1, Integer.MIN_VALUE)
    // The ask-politics list: "channel" (ChannelBean).
    atlas["/news/fragment/ZZGYAskPoliticsFragment"] = RouteMeta.build(RouteType.FRAGMENT, AskPoliticsFragment::class.java, "/news/fragment/zzgyaskpoliticsfragment", "news", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    // One topic group's articles: "topicBean" (NewsTopicBean).
    atlas["/news/topicChannelListFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicChannelListFragment::class.java, "/news/topicchannellistfragment", "news", mapOf("topicBean" to 10), -1, Integer.MIN_VALUE)
    // A topic's timeline: "topicDetail" (TopicDetailResult), "topicDetailJsonResponse" (TopicDetailJsonResponse),
    // "topicBean" (NewsTopicBean), "channelId", "channelName" (Strings).
    atlas["/news/TopicTimeChannelListFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicTimeListFragment::class.java, "/news/topictimechannellistfragment", "news", mapOf("topicDetail" to 10, "topicDetailJsonResponse" to 10, "topicBean" to 10, "channelId" to 8, "channelName" to 8), -1, Integer.MIN_VALUE)
  }
}
