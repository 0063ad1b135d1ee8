/*
 * Registers the five routes of the mc group with ARouter. Each path maps to a RouteMeta that holds
 * the screen's activity or fragment class, its lower-cased path, the group and the type codes of
 * the arguments autowired into it.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.activity.AuthGroupActivity
import com.dravator.certification.activity.AuthPermissionListActivity
import com.dravator.certification.fragment.McCompanyFragment
import com.dravator.certification.fragment.McGovernmentFragment
import com.dravator.certification.fragment.McPersonalFragment

/**
 * Registers every route of the "mc" group (media-account certification), keyed by its path.
 */
class `ARouter$$Group$$mc` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null table is left with nothing registered.
    atlas ?: return
    // The key keeps the path's case, while the meta stores a lower-cased copy such as
    // /mc/activity/authgroupactivity; this route declares no arguments.
    atlas["/mc/activity/AuthGroupActivity"] = RouteMeta.build(RouteType.ACTIVITY, AuthGroupActivity::class.java, "/mc/activity/authgroupactivity", "mc", null, -1, Integer.MIN_VALUE)
    atlas["/mc/activity/AuthPermissionListActivity"] = RouteMeta.build(RouteType.ACTIVITY, AuthPermissionListActivity::class.java, "/mc/activity/authpermissionlistactivity", "mc", mapOf("ApplyMediaParams" to 10), -1, Integer.MIN_VALUE)
    // The fragment routes sit under /mc/activity/ like the activities do. All three take
    // authenticate_response as a Parcelable (10), and the government form adds a String missive_id
    // (8).
    atlas["/mc/activity/McCompanyFragment"] = RouteMeta.build(RouteType.FRAGMENT, McCompanyFragment::class.java, "/mc/activity/mccompanyfragment", "mc", mapOf("authenticate_status" to 3, "authenticate_response" to 10), -1, Integer.MIN_VALUE)
    atlas["/mc/activity/McGovernmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, McGovernmentFragment::class.java, "/mc/activity/mcgovernmentfragment", "mc", mapOf("missive_id" to 8, "authenticate_status" to 3, "authenticate_response" to 10), -1, Integer.MIN_VALUE)
    atlas["/mc/activity/McPersonalFragment"] = RouteMeta.build(RouteType.FRAGMENT, McPersonalFragment::class.java, "/mc/activity/mcpersonalfragment", "mc", mapOf("authenticate_response" to 10), -1, Integer.MIN_VALUE)
  }
}
