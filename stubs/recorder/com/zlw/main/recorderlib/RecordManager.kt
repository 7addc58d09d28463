// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib), not served by any registry here: only the members this app calls.
package com.zlw.main.recorderlib

import android.app.Application
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener

/** Entry point: holds the config and drives the one RecordHelper. */
class RecordManager private constructor() {
    private val helper = RecordHelper()
    var recordConfig = RecordConfig()
        private set

    /** Until changeRecordDir, files go to <filesDir>/record/. */
    fun init(application: Application, showLog: Boolean) {
        helper.showLog = showLog
        if (recordConfig.recordDir == null) recordConfig.setRecordDir(application.filesDir.absolutePath + "/record/")
    }

    fun changeFormat(recordFormat: RecordConfig.RecordFormat) { recordConfig.setFormat(recordFormat) }
    fun changeRecordConfig(recordConfig: RecordConfig) { this.recordConfig = recordConfig }
    fun changeRecordDir(recordDir: String) { recordConfig.setRecordDir(recordDir) }

    /**
     * The helper's recording thread is started directly here. The library itself starts recording
     * through its RecordService, which apps must declare in their manifest.
     */
    fun start() = helper.start(recordConfig)
    fun pause() = helper.pause()
    fun resume() = helper.resume()
    fun stop() = helper.stop()
    fun getState(): RecordHelper.RecordState = helper.state

    fun setRecordStateListener(listener: RecordStateListener?) { helper.stateListener = listener }
    fun setRecordResultListener(listener: RecordResultListener?) { helper.resultListener = listener }
    fun setRecordSoundSizeListener(listener: RecordSoundSizeListener?) { helper.soundSizeListener = listener }
    fun setRecordFftDataListener(listener: RecordFftDataListener?) { helper.fftListener = listener }

    companion object {
        private val instance = RecordManager()

        @JvmStatic
        fun getInstance(): RecordManager = instance
    }
}
