/*
 * Registers this device for Umeng push and logs the result; the device token only goes to the log.
 */
package com.dradeza.lexinglejian

import android.content.Context
import android.util.Log
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

/**
 * Registers the device with Umeng push. UMConfigure.init must have run before.
 */
object PushHelper {
    private const val TAG = "PushHelper"

    fun init(context: Context) {
        // Registration answers later through the callback, so init returns at once. Nothing
        // retries after onFailure.
        PushAgent.getInstance(context).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                Log.i(TAG, "register success, deviceToken: $deviceToken")
            }

            override fun onFailure(errCode: String?, errDesc: String?) {
                Log.e(TAG, "register failed: $errCode $errDesc")
            }
        })
    }
}
