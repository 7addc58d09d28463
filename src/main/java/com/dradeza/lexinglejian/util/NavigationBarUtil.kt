package com.dradeza.lexinglejian.util

import android.app.Activity
import android.graphics.Point

/**
 * Height in px of the navigation bar when it takes room at the bottom of the screen, else 0.
 */
object NavigationBarUtil {

    fun getNavigationBarHeightIfRoom(activity: Activity): Int {
        // The bar takes room when the whole display is taller than the area left to the app.
        val display = activity.windowManager.defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        if (real.y - usable.y <= 0) return 0
        val res = activity.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
