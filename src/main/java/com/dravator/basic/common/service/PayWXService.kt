/*
 * ARouter provider contract built on the WeChat open SDK. It offers registerApp, intent handling
 * through an IWXAPIEventHandler with a Boolean result, and a suspending pay call.
 */
package com.dravator.basic.common.service

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

interface PayWXService : IProvider {

    fun registerApp()

    fun handleIntent(intent: Intent, receiver: IWXAPIEventHandler): Boolean

    suspend fun pay(activity: Activity, appId: String, orderInfo: String): Any?
}
