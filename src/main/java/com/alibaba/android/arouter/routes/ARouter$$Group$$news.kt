package com.alibaba.android.arouter.routes

import app.news.NewsListFragment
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
  }
}
