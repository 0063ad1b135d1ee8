/*
 * ARouter provider contract. requestLocation takes a context and a site id and reports through
 * onError, or through onSuccess with an AddressInfo.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.http.bean.AddressInfo

interface SystemLocationService : IProvider {

    fun requestLocation(context: Context, siteId: String, onError: () -> Unit, onSuccess: (AddressInfo) -> Unit)
}
