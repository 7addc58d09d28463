/*
 * Mutable name, package, install-flag and icon record; resetBean clears only the install flag.
 */
package com.dradeza.lexinglejian.bean

import android.graphics.drawable.Drawable

data class NavAppBean(var name: String, var pakname: String, var isInstall: Boolean = false, var icon: Drawable?=null) {
    fun resetBean() {
        isInstall = false
    }
}
