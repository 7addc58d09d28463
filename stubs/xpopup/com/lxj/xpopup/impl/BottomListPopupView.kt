// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: only the members this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/** Bottom sheet: an optional title, then one row per item; a row reports (index, text) and closes the sheet. */
class BottomListPopupView(context: Context, private val title: CharSequence?, private val data: Array<String>,
                          private val listener: OnSelectListener?) : BottomPopupView(context) {

    override fun initPopupContent() {
        popupContentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            if (!title.isNullOrEmpty()) addView(row(title).apply { setTypeface(typeface, Typeface.BOLD) })
            data.forEachIndexed { i, text ->
                addView(row(text).apply { setOnClickListener { listener?.onSelect(i, text); dismiss() } })
            }
        }
        super.initPopupContent()
    }

    private fun row(text: CharSequence) = TextView(context).apply {
        this.text = text
        textSize = 16f
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
        minHeight = (50 * resources.displayMetrics.density).toInt()
    }
}
