/*
 * Keeps one loading dialog in file-level state shared by activities and fragments. A show call
 * builds a MaterialDialog from the custom progress layout only when none is held, sets its tip
 * text and shows it. changeLoadingTipsExt edits that tip view. A dismiss call closes the dialog
 * and clears every reference, so the next show builds a new one.
 */
package com.dradeza.lexinglejian.ext

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.dradeza.lexinglejian.R

/**
 * Shared by all callers, so a dismiss from any screen closes a dialog that another screen opened.
 */
private var loadingDialog: MaterialDialog? = null

private var layout: View? = null
private var textView: TextView? = null
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中") {
    Log.d("=======", "showLoadingExt: runrun")
    // Does nothing if the activity is finishing or a dialog is already held.
    if (!isFinishing && loadingDialog == null) {
        runOnUiThread {
            layout =
                LayoutInflater.from(this).inflate(R.layout.layout_custom_progress_dialog_view, null, false)
            textView = layout!!.findViewById(R.id.loading_tips)
            loadingDialog = MaterialDialog.Builder(this)
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .customView(layout!!, false)
                .build()
            loadingDialog?.customView?.findViewById<TextView>(R.id.loading_tips)!!.text = message

            loadingDialog?.show()
        }
    }
}

/**
 * Has no effect after a dismiss, because textView is then null.
 */
fun AppCompatActivity.changeLoadingTipsExt(msg: String) {
    runOnUiThread {
        textView?.text = msg
    }
}

fun Fragment.showLoadingExt(message: String = "请求网络中") {
    val activity = getActivity()
    if (activity != null && !activity.isFinishing) {
        // If a dialog already exists, it is shown again here and keeps its original message.
        if (loadingDialog == null) {
            loadingDialog = MaterialDialog.Builder(activity)
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .customView(R.layout.layout_custom_progress_dialog_view, false)
                .build()
            textView = loadingDialog?.customView?.findViewById<TextView>(R.id.loading_tips)
            textView!!.text = message
        }
        loadingDialog?.show()
    }
}

fun Activity.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
    layout = null
    textView = null
}

fun Fragment.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
    layout = null
    textView = null
}
