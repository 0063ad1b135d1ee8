/*
 * ARouter provider contract. locate takes a context and returns an AddressInfo through a callback.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.http.bean.AddressInfo

interface AMapLocationService: IProvider {
    fun locate(context: Context, callback: (AddressInfo) -> Unit)
}
