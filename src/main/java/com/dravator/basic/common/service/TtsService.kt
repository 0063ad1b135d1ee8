/*
 * ARouter provider contract for text-to-speech with a TtsConfig, playback controls, an Int state
 * and an Int speech rate. speak takes the text, an interrupt flag and callbacks for start, video
 * setup, pause, resume, progress and finish.
 */
package com.dravator.basic.common.service

import tts.TtsConfig
import com.alibaba.android.arouter.facade.template.IProvider

interface TtsService : IProvider {

    fun getConfig(): TtsConfig

    fun start()

    fun stop()

    fun getState(): Int

    fun setSpeechRate(speechRate: Int)

    fun pause()

    fun resume()

    fun speak(
        text: String,
        interrupt: Boolean,
        onSpeechStart: () -> Unit,
        onVideoInit: (sid: Int, tid: Int, videoCount: Int, content: String) -> Unit,
        onSpeechPause: () -> Unit,
        onSpeechResume: () -> Unit,
        onSpeechProgressChanged: (current: Int, total: Int, process: Int) -> Unit,
        onSpeechFinish: (msg: String?) -> Unit
    )
}
