package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Maps each route group of the app to its table; ARouter loads a group's table when a path of it is first built.
 */
class `ARouter$$Root$$app` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    routes ?: return
    routes["main"] = `ARouter$$Group$$main`::class.java
    routes["me"] = `ARouter$$Group$$me`::class.java
    routes["news"] = `ARouter$$Group$$news`::class.java
    routes["mc"] = `ARouter$$Group$$mc`::class.java
  }
}
