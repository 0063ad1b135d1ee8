package app.common

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object NavigationUtils {
    /** The route of the path (in the group, when given) with its destination class filled in. */
    @JvmStatic
    fun getRouteMeta(path: String, group: String?): Postcard {
        val postcard = if (group == null) ARouter.getInstance().build(path) else ARouter.getInstance().build(path, group)
        LogisticsCenter.completion(postcard)
        return postcard
    }
}
