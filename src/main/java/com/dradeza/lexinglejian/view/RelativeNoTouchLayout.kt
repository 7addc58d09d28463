/*
 * Gives a RelativeLayout whose onTouchEvent returns true for every event that reaches it, so those
 * touches are consumed here and never passed back up to its parent.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class RelativeNoTouchLayout : RelativeLayout {
    // 重写onTouchEvent方法，该方法中对触屏事件不进行处理，可实现控件不可点击的效果。
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    constructor(context: Context) : super(context) {}
    /**
     * Forwards with style 0 to the three-argument constructor, and requires a non-null
     * AttributeSet.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(
        context,
        attributeSet,
        0
    ) {
    }

    constructor(context: Context, attributeSet: AttributeSet, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
    }
}
