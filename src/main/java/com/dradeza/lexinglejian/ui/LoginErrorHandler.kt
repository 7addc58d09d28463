/*
 * Shows a login error's message as a long toast and debug-logs it under the activity's TAG,
 * leaving the login state as it is.
 */
package com.dradeza.lexinglejian.ui

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.dradeza.baselib.network.AppException

/**
 * 登录错误处理器
 */
internal class LoginErrorHandler(private val activity: LoginActivity) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtils.showLong(error.errorMsg)
        Log.d(activity.TAG, "createObserver: " + error.errorMsg)
    }
}
