/*
 * Sets up shared utilities and SDKs once per process. MultiDex is installed first in
 * attachBaseContext, then onCreate runs the rest and times it between StartupTimer.start and the
 * final mark.
 */
package com.dravator.basic.common.base

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.commonsdk.UMConfigure
import com.dravator.basic.common.utils.AppUtils
import com.dravator.basic.common.utils.MetaDataUtils
import com.dravator.basic.common.utils.StartupTimer
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.xinhuasdk.utils.HToast

import androidx.multidex.MultiDex

import initializer.AppInitializer
import sdk.SdkInitializer

open class Base2Application : Application() {

    override fun onCreate() {
        super.onCreate()
        // Started first so the closing mark covers every step below.
        StartupTimer.start()
        AppUtils.init(this)
        SdkInitializer.init(this)
        ToastUtils.init(this)
        HToast.init(this)
        AppInitializer().attach(this)
        initArouter()
        initUmeng()
        StartupTimer.mark("Base2Application.onCreate()")
    }

    fun initArouter() {
        ARouter.init(this)
    }

    /**
     * The Umeng app key and channel come from manifest meta-data read through MetaDataUtils.
     */
    fun initUmeng() {
        // 应用冷启动预初始化
        UMConfigure.preInit(
            this, MetaDataUtils.getMetaData("UMENG_APPKEY"),
            MetaDataUtils.getMetaData("UMENG_CHANNEL")
        )
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Android calls attachBaseContext before onCreate, so the extra dex files are ready before
        // any initializer runs.
        MultiDex.install(base)
    }

}
