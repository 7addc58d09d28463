/*
 * An attached popup that shows the reason text passed to its constructor, such as an upload
 * failure reason.
 */
package com.meldator.lexinglejian.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.dradeza.lexinglejian.R

class CustomAttachPopup(context: Context, reason: String) :
    AttachPopupView(context) {
    var reason:String = ""
    init {
        // The text is only bound in onCreate, so a later change to reason does not update a popup
        // that has already been created.
        this.reason = reason
    }
    override fun getImplLayoutId(): Int {
        return R.layout.layout_upload_fail_reason_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_reason_upload).apply {
            text = reason
        }
    }
}
