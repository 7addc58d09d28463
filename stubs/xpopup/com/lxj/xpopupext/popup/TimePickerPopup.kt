// Stand-in for XPopupExt (com.lxj.xpopupext), not served by any registry here: only the members this app calls.
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet with year / month / day wheels (years 1900..2100), starting at today; "确定" reports the
 * date and closes, "取消" closes.
 */
class TimePickerPopup(context: Context) : BottomPopupView(context) {
    private var listener: TimePickerListener? = null
    private val first = 1900
    private lateinit var year: WheelView
    private lateinit var month: WheelView
    private lateinit var day: WheelView

    fun setTimePickerListener(listener: TimePickerListener): TimePickerPopup = apply { this.listener = listener }

    override fun initPopupContent() {
        val dp = resources.displayMetrics.density
        val now = Calendar.getInstance()
        val changed = OnItemSelectedListener { fitDays(); listener?.onTimeChanged(date()) }
        fun wheel(adapter: WheelAdapter<String>, index: Int) = WheelView(context).apply {
            this.adapter = adapter
            setItemsVisibleCount(5)
            setTextSize(18f)
            currentItem = index
            setOnItemSelectedListener(changed)
        }
        year = wheel(numbers(first, 201, "年"), now.get(Calendar.YEAR) - first)
        month = wheel(numbers(1, 12, "月"), now.get(Calendar.MONTH))
        day = wheel(numbers(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), "日"), now.get(Calendar.DAY_OF_MONTH) - 1)
        val bar = LinearLayout(context).apply {
            addView(button("取消") { dismiss() })
            addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
            addView(button("确定") { listener?.onTimeConfirm(date(), it); dismiss() })
        }
        popupContentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(bar)
            addView(LinearLayout(context).apply {
                for (w in listOf(year, month, day)) addView(w, LinearLayout.LayoutParams(0, (220 * dp).toInt(), 1f))
            })
        }
        super.initPopupContent()
    }

    /** Keeps the day wheel to the length of the chosen month. */
    private fun fitDays() {
        val days = Calendar.getInstance().apply { clear(); set(first + year.currentItem, month.currentItem, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
        if (day.adapter?.itemsCount != days) day.adapter = numbers(1, days, "日")
    }

    private fun date(): Date = Calendar.getInstance().apply {
        clear(); set(first + year.currentItem, month.currentItem, day.currentItem + 1)
    }.time

    private fun numbers(from: Int, count: Int, suffix: String) = object : WheelAdapter<String> {
        override fun getItemsCount() = count
        override fun getItem(index: Int) = "${from + index}$suffix"
        override fun indexOf(o: String) = (o.removeSuffix(suffix).toIntOrNull() ?: from - 1) - from
    }

    private fun button(text: String, onClick: (View) -> Unit) = TextView(context).apply {
        this.text = text
        textSize = 16f
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
        val p = (16 * resources.displayMetrics.density).toInt()
        setPadding(p, p, p, p)
        setOnClickListener(onClick)
    }
}
