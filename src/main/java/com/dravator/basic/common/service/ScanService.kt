/*
 * ARouter provider contract for QR codes. It renders a string into a sized bitmap with a logo,
 * starts a scan whose result may be null, and decodes text from a bitmap.
 */
package com.dravator.basic.common.service

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 扫码客户端。
 */
interface ScanService:IProvider {

    fun createQrCode(context: Context, str: String, width: Int, height: Int, logo: Bitmap): Bitmap

    fun startScan(activity: Activity, resultCallback: (String?) -> Unit)

    fun decodeQrCode(context: Context, bitmap: Bitmap): String
}
