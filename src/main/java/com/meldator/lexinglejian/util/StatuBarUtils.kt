/*
 * Makes the status bar transparent with light or dark text and sizes a placeholder view to the
 * status bar height.
 */
package com.meldator.lexinglejian.util

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.BarUtils

object StatuBarUtils {
    /**
     * 设置沉浸式状态栏
     * 按isLightMode设置状态栏文字颜色(默认白色)
     * 并且将状态栏设置为透明
     * 最后还要替代状态栏的视图高度
     */
    fun transparentStatubar(activity: Activity, statubar: View, isLightMode: Boolean =false) {
        BarUtils.setStatusBarLightMode(activity, isLightMode)
        BarUtils.transparentStatusBar(activity)
        statubar.layoutParams.height = BarUtils.getStatusBarHeight()
    }
}
