/*
 * Adds EditText helpers that read the current text as a String and test it for emptiness.
 */
package com.dradeza.lexinglejian.ext

import android.text.TextUtils
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

fun EditText.isEmpty(): Boolean {
    return TextUtils.isEmpty(this.text.toString())
}

fun EditText.getString(): String {
    return this.text.toString()
}

fun AppCompatEditText.getString(): String {
    return this.text.toString()
}
