/*
 * ARouter provider contract with a single Boolean setter, setInteractiveEnabled.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface InteractiveTopicsService :IProvider{

    fun setInteractiveEnabled(enabled: Boolean)
}
