/*
 * An attached popup showing layout_popup whose create-scene row calls the supplied listener and
 * then closes the popup.
 */
package com.meldator.lexinglejian.view

import android.content.Context
import android.widget.LinearLayout
import com.lxj.xpopup.core.AttachPopupView
import com.dradeza.lexinglejian.R

class CustomAttachBlack(
    context: Context,
    lisenter: OnAttachClickLisenter
) :
    AttachPopupView(context) {
    lateinit var lisenter: OnAttachClickLisenter

    init {
        // The listener is stored here, so it is set before onCreate wires the click handler.
        this.lisenter = lisenter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup
    }

    interface OnAttachClickLisenter {
        fun onClick()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<LinearLayout>(R.id.ll_create_scene).apply {
            setOnClickListener {
                // The callback runs before dismiss, while the popup is still shown.
                lisenter.onClick()
                dismiss()
            }
        }
    }
}
