/*
 * ARouter provider contract for a suspending pay call that takes an Activity and an order string
 * and returns an untyped result.
 */
package com.dravator.basic.common.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface PayAliService : IProvider {

    suspend fun pay(activity: Activity, orderInfo: String): Any?
}
