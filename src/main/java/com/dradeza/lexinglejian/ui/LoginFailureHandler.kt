/*
 * On a failed login, clears the login flag, token and user info in the shared app view model, the
 * AppInfo flag and the saved token, then toasts the error message.
 */
package com.dradeza.lexinglejian.ui

import com.blankj.utilcode.util.ToastUtils
import com.dradeza.baselib.network.AppException
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.util.SharepresUtils
import com.meldator.lexinglejian.base.App

/**
 * 登录失败处理器
 */
internal class LoginFailureHandler(private val activity: LoginActivity) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // 清除登录状态
        App.appViewModelInstance.isLogin.value = false
        // AppInfo keeps its own login flag, separate from the observable one, so it is reset as
        // well.
        AppInfo.isLogin = false
        App.appViewModelInstance.tokenInfo.value = null
        App.appViewModelInstance.userInfo.value = null
        // 清除本地保存的token
        SharepresUtils.clearToken(activity)
        // 显示错误提示
        ToastUtils.showLong(error.errorMsg)
    }
}
