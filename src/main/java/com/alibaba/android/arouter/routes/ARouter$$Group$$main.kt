package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.main.activity.BasicFunctionsActivity
import com.dravator.basic.main.activity.SelectFirstActivity
import com.dravator.basic.main.activity.SelectLocationActivity
import com.dravator.basic.main.fragment.MainBeiHaiFragment
import com.dravator.basic.main.fragment.MainBinZhouFragment
import com.dravator.basic.main.fragment.MainCollapseFragment
import com.dravator.basic.main.fragment.MainNewsBeiHaiFragment
import com.dravator.basic.main.fragment.ServiceContentFragment
import com.dravator.basic.main.fragment.UrlChannelFragment
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.basic.main.guide.UrlActivity
import com.dravator.basic.main.launch.SplashMainActivity

/**
 * Registers every route of the "main" group, keyed by its path.
 */
class `ARouter$$Group$$main` : IRouteGroup {
  /**
   * Puts one RouteMeta per path into the caller's map. Each key is the exact string passed when
   * navigating. The third argument to build is the same path in lower case, so the key keeps its
   * mixed case while the stored meta does not. Every entry has group "main", which matches the
   * first path segment; a new route here should keep the "/main/" prefix and group "main" in step.
   * Each assignment replaces any entry already under that key, so a repeated key would silently
   * keep only the last class. Entry order does not affect lookup.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // With a null map nothing is registered and no error is raised, so every route in this group
    // stays unresolved for that call.
    atlas ?: return
    // build takes the route type, target class, lower-cased path, group, parameter map (null means
    // no declared parameters), priority and extra. Every entry here uses priority -1 and extra
    // Integer.MIN_VALUE. In two's complement that extra is 0x80000000, only the sign bit set, so
    // no route carries a distinct priority or extra flag.
    // "/main/main" opens SplashMainActivity rather than an activity named Main.
    atlas["/main/main"] = RouteMeta.build(RouteType.ACTIVITY, SplashMainActivity::class.java, "/main/main", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/BasicFunctionsActivity"] = RouteMeta.build(RouteType.ACTIVITY, BasicFunctionsActivity::class.java, "/main/basicfunctionsactivity", "main", null, -1, Integer.MIN_VALUE)
    // Reached by "LinkChannelFragment" but opens UrlChannelFragment, which has no route under its
    // own name.
    atlas["/main/LinkChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlChannelFragment::class.java, "/main/linkchannelfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainBeiHaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainBeiHaiFragment::class.java, "/main/mainbeihaifragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainBinZhouFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainBinZhouFragment::class.java, "/main/mainbinzhoufragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainCollapseFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainCollapseFragment::class.java, "/main/maincollapsefragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainNewsBeiHaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainNewsBeiHaiFragment::class.java, "/main/mainnewsbeihaifragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/SelectFirstActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectFirstActivity::class.java, "/main/selectfirstactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/selectLocationActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectLocationActivity::class.java, "/main/selectlocationactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/ServiceContentFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceContentFragment::class.java, "/main/servicecontentfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/UrlFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlFragment::class.java, "/main/urlfragment", "main", null, -1, Integer.MIN_VALUE)
    // Five extras of mixed kinds: "getHtmlTitle" boolean (0), "web_url" and "title" Strings (8),
    // "web_bean" and "page_info" Parcelables (10). Each must be put with the matching kind to be
    // read back under its name.
    atlas["/main/url"] = RouteMeta.build(RouteType.ACTIVITY, UrlActivity::class.java, "/main/url", "main", mapOf("getHtmlTitle" to 0, "web_url" to 8, "web_bean" to 10, "page_info" to 10, "title" to 8), -1, Integer.MIN_VALUE)
  }
}
