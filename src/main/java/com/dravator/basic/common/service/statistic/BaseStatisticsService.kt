/*
 * Declares the analytics contract that feature modules call to record user actions, page views,
 * sessions and user or device properties. It extends the ARouter IProvider interface, so an
 * implementation can be served through ARouter as a provider and must also supply IProvider's own
 * init. Most methods have empty default bodies, so a call that an implementation does not override
 * returns without doing anything. Only eight methods have no body, and every implementation must
 * supply them: recordCustomEvent, isTrackingEnabled, recordBannerClick, recordNotification,
 * trackPageEndWithLifecycle, recordShare, recordFavorite and recordComment.
 */
package com.dravator.basic.common.service.statistic

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.utils.ResultCallback
import com.dravator.basic.common.utils.ResultListener

/**
 * 统计
 */
interface BaseStatisticsService : IProvider {

    /**
     * The default body keeps no reference to the callback, so registering and removing one only
     * has an effect if an implementation overrides both methods.
     */
    fun setResultCallback(callback: ResultCallback) {}

    fun removeResultCallback(callback: ResultCallback) {}

    fun setResultListener(callback: ResultListener) {}

    /**
     * 功能：统计用户行为的统计信息
     * 输入：hashMap：key需要统计的相关数据
     * 输出：无
     */
    fun recordCustomEvent(hashMap: HashMap<String, String>)
    /**
     * The map may be null here, unlike in recordCustomEvent, so an override must handle a call
     * that carries only an action name.
     */
    fun recordEventWithName(hashMap: HashMap<String, String>?, action: String) {

    }

    fun recordEvent(context: Context, eventName: String, statisticMap: Map<String, Any>) {}

    fun flushEvents() {}
    fun setTrackingConsent(agreed: Boolean, region: String?) {}
    /**
     * Has no default, so every implementation must return a value. Nothing in this interface links
     * the result to setTrackingConsent, stopTracking or disableTracking; any such link exists only
     * inside an implementation.
     */
    fun isTrackingEnabled(): Boolean


    fun recordClick(hashMap: HashMap<String, String>?) {}
    fun recordExposure(hashMap: HashMap<String, String>?) {}
    fun recordDuration(startTime: Long, endTime: Long) {}
    fun recordError(hashMap: HashMap<String, String>?) {}
    fun recordScreen(keyword: String) {}


    fun loadConfig() {}
    fun refreshConfig() {}
    fun startSession() {}
    fun endSession() {}
    fun resetSession() {}
    fun pauseSession() {}
    fun resumeSession() {}
    fun onAppForeground() {}

    fun logout() {}

    fun bindContext(context: Context) {}

    fun stopTracking() {}
    fun recordAction(itemTxt: String) {}
    fun uploadPendingEvents() {}
    fun recordAdImpression(hashMap: HashMap<String, String>?) {}
    fun recordAppLaunch() {}
    fun recordAppExit() {}
    /**
     * Unlike most record methods, this one and recordNotification have no body, and both require a
     * Context and a non-null map.
     */
    fun recordBannerClick(context: Context, hashMap: HashMap<String, String>)
    fun recordNotification(context: Context, hashMap: HashMap<String, String>)
    fun recordLatency(latency: Long, hashMap: HashMap<String, String>?) {}
    fun recordVideoPlay(hashMap: HashMap<String, String>?) {}
    fun setDebugMode(isDebug: Boolean) {}
    fun recordTimedEvent(code: String, hashMap: HashMap<String, String>?) {}
    fun setLocation(lat: Double?, lng: Double?) {}
    fun setDeviceProperty(key: String?, value: String?) {}
    fun setUserProperty(key: String?, sex: String) {}
    fun setCustomProperty(id: String, contentType: String) {}
    fun setChannelTag(appChannel: String, address: String) {}
    fun setUserId(uid: String?) {}
    fun resetUserId() {}
    fun recordCrash(hashMap: HashMap<String, String>?) {}
    /**
     * The owner may be null when a page starts, but trackPageEndWithLifecycle requires a non-null
     * owner and has no default body. An implementation that pairs start and end by owner must
     * handle a start that has no owner.
     */
    fun trackPageWithLifecycle(context: Context, owner: LifecycleOwner?, statisticMap: HashMap<String, String>) {}
    /**
     * Here the Context is the nullable argument, the reverse of the start call, so an override
     * cannot rely on having a Context when a page ends.
     */
    fun trackPageEndWithLifecycle(context: Context?, owner: LifecycleOwner, hashMap: HashMap<String, String>)

    /**
     * 功能：注册账号
     */
    fun recordAccount(account: String?, accountType: String?, uid: String?) {}

    /**
     * 功能：分享相关的统计
     */
    fun recordShare(hashMap: HashMap<String, String>)

    /**
     * 功能：收藏
     */
    fun recordFavorite(hashMap: HashMap<String, String>)

    /**
     * 功能：评论相关的统计
     */
    fun recordComment(hashMap: HashMap<String, String>)

    /**
     * 功能：部分手机信息
     */
    fun recordDeviceInfo(channel: String?, deviceModel: String?, osVersion: String?) {}

    /**
     * 功能：搜索统计的信息
     */
    fun recordSearch(statisticMap: HashMap<String, String>) {}

    /**
     * 功能：点赞统计的信息
     */
    fun recordLike(statisticMap: HashMap<String, String>) {}

    /**
     * 功能：关注统计的信息
     */
    fun recordFollow(statisticMap: HashMap<String, String>) {}

    /**
     * 功能：订阅统计的信息
     */
    fun recordSubscribe(statisticMap: HashMap<String, String>) {}

    /**
     * 功能：签到统计的信息
     */
    fun recordSignIn(statisticMap: HashMap<String, String>) {}

    /**
     * 功能：优惠券使用统计的信息
     */
    fun recordCoupon(statisticMap: HashMap<String, String>) {}

    /**
     * 功能：是阅读量相关的统计
     */
    fun recordRead(statisticMap: HashMap<String, String>) {}

    /**
     * 功能：是投诉举报相关的统计
     */
    fun recordReport(statisticMap: HashMap<String, String>) {}

    /**
     * 功能：是投票相关的统计
     */
    fun recordVote(statisticMap: HashMap<String, String>) {}

    /**
     * 功能;订单下单相关的统计
     */
    fun recordOrder(statisticMap: HashMap<String, String>) {}

    /**
     * 功能： 支付相关的统计
     */
    fun recordPayment(statisticMap: HashMap<String, String>) {}

    /**
     * 功能： 购物相关的统计
     */
    fun recordPurchase(hashMap: HashMap<String, String>?) {}

    /**
     * 功能：下载行为的统计
     */
    fun recordDownload(hashMap: HashMap<String, String>?) {}

    /**
     * 功能：任务完成进度的统计
     */
    fun recordTaskComplete(hashMap: HashMap<String, String>?) {}

    /**
     * 功能：提交表单的统计
     */
    fun recordSubmit(hashMap: HashMap<String, String>?) {}
    /**
     * 功能：注册
     */
    fun recordRegistration(hashMap: HashMap<String, String>?) {}
    /**
     * 功能：刷新
     */
    fun recordRefresh(hashMap: HashMap<String, String>?) {}
    /**
     * The map may be null, as in the other defaulted record methods that end with it; the default
     * ignores it entirely.
     */
    fun recordStatistic(hashMap: HashMap<String, String>?) {}
    fun onLowMemory() {}
    /**
     * The default ignores the trim level, so an implementation must override this method to react
     * to memory pressure, as with onLowMemory.
     */
    fun onTrimMemory(level: Int) {}
    fun disableTracking() {}
}
