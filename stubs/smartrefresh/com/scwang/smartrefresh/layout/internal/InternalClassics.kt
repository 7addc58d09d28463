// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here: only the members this app calls.
package com.scwang.smartrefresh.layout.internal

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshInternal

/** 60dp row with a spinner and a line of text, shared by ClassicsHeader and ClassicsFooter. */
abstract class InternalClassics(context: Context) : LinearLayout(context), RefreshInternal {
    private val progress = ProgressBar(context)
    private val title = TextView(context)

    init {
        val dp = resources.displayMetrics.density
        gravity = Gravity.CENTER
        minimumHeight = (60 * dp).toInt()
        progress.visibility = View.GONE
        addView(progress, LayoutParams((20 * dp).toInt(), (20 * dp).toInt()).apply { rightMargin = (10 * dp).toInt() })
        title.textSize = 14f
        title.setTextColor(Color.parseColor("#666666"))
        addView(title)
    }

    override fun getView(): View = this

    protected fun show(text: String, busy: Boolean) {
        title.text = text
        progress.visibility = if (busy) View.VISIBLE else View.GONE
    }
}
