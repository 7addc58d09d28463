/*
 * Bottom popup built on the nickname layout. onCreate binds the edit box and the save tap, and the
 * tap passes the text to lisenter and then dismisses. The listener is read only at tap time, so it
 * can be set before or after the popup is shown.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.dradeza.lexinglejian.R

/**
 * Nickname popup: an edit box whose save button hands the text to the listener and closes.
 */
class CustomEditTextBottomPopup(context: Context) : BottomPopupView(context) {
    lateinit var edit: EditText
    var lisenter: OnSaveLisenter? = null

    override fun onCreate() {
        super.onCreate()
        edit = findViewById(R.id.edit_name_bottom)
        findViewById<TextView>(R.id.tv_save_bottom).setOnClickListener {
            // The text may be empty. With no lisenter set, nothing is reported, but the popup
            // still closes.
            lisenter?.onClick(edit.text?.toString())
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_edit_name
    }

    fun setOnSaveLisenter(lisenter: OnSaveLisenter) {
        this.lisenter = lisenter
    }

    interface OnSaveLisenter {
        fun onClick(messContent: String?)
    }
}
