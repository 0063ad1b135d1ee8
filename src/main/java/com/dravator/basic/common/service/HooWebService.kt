/*
 * ARouter provider contract that opens a URL from a context, with a separate close call.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface HooWebService:IProvider {

    fun openWebPage(context: Context, url: String)

    fun close()

}
