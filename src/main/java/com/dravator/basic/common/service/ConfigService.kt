/*
 * ARouter provider contract that reports a configuration version as an Int.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 配置服务
 */
interface ConfigService:IProvider {

    fun getConfigVersion():Int
}
