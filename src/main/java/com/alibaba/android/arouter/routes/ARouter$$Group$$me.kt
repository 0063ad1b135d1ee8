/*
 * Registers the two activity routes of the me group, settings and sliding verification, with
 * ARouter; neither declares autowired arguments.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.me.activity.SettingActivity
import com.dravator.basic.me.activity.SlidingVerifyActivity

/**
 * Registers every route of the "me" group, keyed by its path.
 */
class `ARouter$$Group$$me` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null table is left with nothing registered.
    atlas ?: return
    // Lookup uses the mixed-case key; the stored path is the lower-cased copy.
    atlas["/me/activity/SettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, SettingActivity::class.java, "/me/activity/settingactivity", "me", null, -1, Integer.MIN_VALUE)
    atlas["/me/activity/SlidingVerifyActivity"] = RouteMeta.build(RouteType.ACTIVITY, SlidingVerifyActivity::class.java, "/me/activity/slidingverifyactivity", "me", null, -1, Integer.MIN_VALUE)
  }
}
