package com.dradeza.lexinglejian.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout

/**
 * Holds a multi-line EditText inside a ScrollView. While a touch starts on it and its text can
 * scroll, the outer ScrollView is kept from taking the gesture, so the text scrolls instead of the
 * page.
 */
class ScrollEditLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val edit = getChildAt(0) as? EditText
                if (edit != null && (edit.canScrollVertically(1) || edit.canScrollVertically(-1))) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
