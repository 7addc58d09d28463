// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib), not served by any registry here: only the members this app calls.
package com.zlw.main.recorderlib.recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Records the microphone with AudioRecord on its own thread into one WAV file (44-byte header + PCM) named
 * record_<time>.wav in the config's folder. Pause stops reading (nothing is written) until resume; stop
 * finishes the file, reports it to the result listener, and the state goes STOP -> FINISH -> IDLE.
 */
class RecordHelper internal constructor() {
    enum class RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }

    @Volatile
    var state = RecordState.IDLE
        private set
    internal var showLog = false
    internal var stateListener: RecordStateListener? = null
    internal var resultListener: RecordResultListener? = null
    internal var soundSizeListener: RecordSoundSizeListener? = null
    internal var fftListener: RecordFftDataListener? = null
    private val main = Handler(Looper.getMainLooper())

    internal fun start(config: RecordConfig) {
        if (state != RecordState.IDLE && state != RecordState.FINISH) return
        setState(RecordState.RECORDING)
        thread(name = "record") { record(config) }
    }

    internal fun pause() { if (state == RecordState.RECORDING) setState(RecordState.PAUSE) }
    internal fun resume() { if (state == RecordState.PAUSE) setState(RecordState.RECORDING) }
    internal fun stop() { if (state == RecordState.RECORDING || state == RecordState.PAUSE) setState(RecordState.STOP) }

    private fun setState(s: RecordState) {
        state = s
        if (showLog) Log.d("RecordHelper", "state $s")
        main.post { stateListener?.onStateChange(s) }
    }

    private fun fail(error: String) {
        state = RecordState.IDLE
        Log.e("RecordHelper", error)
        main.post { stateListener?.onError(error) }
    }

    private fun record(config: RecordConfig) {
        val rate = config.sampleRate
        val enc = config.encodingConfig
        val bits = if (enc == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
        val size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, enc)
        val recorder = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, enc, maxOf(size, 2048))
        } catch (e: Exception) {
            return fail("AudioRecord: $e")
        }
        if (recorder.state != AudioRecord.STATE_INITIALIZED) { recorder.release(); return fail("AudioRecord not initialized") }
        val dir = File(config.recordDir).apply { mkdirs() }
        val file = File(dir, "record_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".wav")
        try {
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(0)
                out.write(ByteArray(44))
                val buf = ByteArray(maxOf(size, 2048))
                var reading = false
                while (state == RecordState.RECORDING || state == RecordState.PAUSE) {
                    if (state == RecordState.PAUSE) {
                        if (reading) { recorder.stop(); reading = false }
                        Thread.sleep(20)
                        continue
                    }
                    if (!reading) { recorder.startRecording(); reading = true }
                    val n = recorder.read(buf, 0, buf.size)
                    if (n <= 0) { Thread.sleep(10); continue }
                    out.write(buf, 0, n)
                    if (bits == 16) report(buf, n)
                }
                if (reading) recorder.stop()
                out.seek(0)
                out.write(wavHeader(out.length() - 44, rate, bits))
            }
        } catch (e: Exception) {
            recorder.release()
            return fail("record: $e")
        }
        recorder.release()
        main.post { resultListener?.onResult(file) }
        setState(RecordState.FINISH)
        state = RecordState.IDLE
    }

    /** Loudness and a 64-band spectrum of the first 128 samples of a 16-bit chunk. */
    private fun report(buf: ByteArray, n: Int) {
        val samples = ShortArray(n / 2) { ((buf[2 * it + 1].toInt() shl 8) or (buf[2 * it].toInt() and 0xff)).toShort() }
        if (samples.isEmpty()) return
        val rms = sqrt(samples.sumOf { it.toDouble() * it } / samples.size)
        val db = if (rms > 1) (20 * log10(rms)).toInt() else 0
        val m = minOf(128, samples.size)
        val fft = ByteArray(m / 2) { k ->
            var re = 0.0
            var im = 0.0
            for (j in 0 until m) {
                val a = 2 * PI * k * j / m
                re += samples[j] * cos(a)
                im -= samples[j] * sin(a)
            }
            minOf(127.0, sqrt(re * re + im * im) / m / 32768 * 127 * 8).toInt().toByte()
        }
        main.post { soundSizeListener?.onSoundSize(db); fftListener?.onFftData(fft) }
    }

    private fun wavHeader(dataLen: Long, rate: Int, bits: Int): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt((36 + dataLen).toInt()); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate)
        putInt(rate * bits / 8); putShort((bits / 8).toShort()); putShort(bits.toShort())
        put("data".toByteArray()); putInt(dataLen.toInt())
    }.array()
}
