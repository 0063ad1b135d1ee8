/*
 * ARouter provider contract that redeclares IProvider.init, so implementers must supply it. It
 * also verifies a name and ID number through a Boolean callback.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface WiiauthService : IProvider {

    override fun init(context: Context)

    fun verify(context: Context, name: String, idNo: String, callback: (Boolean) -> Unit)

}
