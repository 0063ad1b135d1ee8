/*
 * ARouter provider contract whose one method initialises it with the Application.
 */
package com.dravator.basic.common.service

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface EsscService : IProvider {
    fun init(application: Application)
}
