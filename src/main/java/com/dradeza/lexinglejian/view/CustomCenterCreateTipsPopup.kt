/*
 * Shows a centred popup with two buttons. Each click calls the matching method of the listener
 * passed to the constructor and then dismisses the popup.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.dradeza.lexinglejian.R

/**
 * 创建成功提示弹窗
 */
class CustomCenterCreateTipsPopup(context: Context,lisenter : OnPopClickLisenter) : CenterPopupView(context) {

    lateinit var left : TextView
    lateinit var right : TextView
    /**
     * This is nullable and mutable, and both click handlers call it with a safe call, so setting
     * it to null leaves the buttons doing nothing but dismissing.
     */
    var lisenter : OnPopClickLisenter? = lisenter

    override fun onCreate() {
        super.onCreate()
        // The views are looked up in onCreate, after the superclass call, where the layout from
        // getImplLayoutId is available.
        left = findViewById(R.id.tv_left_succ)
        right = findViewById(R.id.tv_right_succ)
        left.setOnClickListener {
            lisenter?.onLeftClick()
            dismiss()

        }
        right.setOnClickListener {
            lisenter?.onRightClick()
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_succ
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the button it
     * needs.
     */
    interface OnPopClickLisenter {
        fun onLeftClick() {}
        fun onRightClick() {}
    }


}
