package com.dradeza.baselib.ext.util

import android.util.Log

private var logEnabled = false

/**
 * Turns the log of failed requests made through request() on or off.
 */
fun setJetpackMvvmLog(enable: Boolean) {
    logEnabled = enable
}

internal fun logError(msg: String, e: Throwable) {
    if (logEnabled) Log.e("baselib", msg, e)
}
