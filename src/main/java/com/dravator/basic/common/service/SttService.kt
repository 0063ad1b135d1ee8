/*
 * ARouter provider contract for speech recognition: start with a text callback, stop, and release.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface SttService: IProvider {

    fun startRecognition(context: Context, callback: (String) -> Unit)

    fun stopRecognition()

    fun release()
}
