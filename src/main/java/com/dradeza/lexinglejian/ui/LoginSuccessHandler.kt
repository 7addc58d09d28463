/*
 * On a successful login, shows a short success toast and closes the login activity; the code
 * argument is not used.
 */
package com.dradeza.lexinglejian.ui

import com.blankj.utilcode.util.ToastUtils

/**
 * 登录成功处理器
 */
internal class LoginSuccessHandler(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(code: String) {
        ToastUtils.showShort("登录成功")
        activity.finish()
    }
}
