package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 阿里直播推流服务
 */
interface AliLivePushService:IProvider {
    //视频推流
    fun startLivePush(urlPush: String)
}
