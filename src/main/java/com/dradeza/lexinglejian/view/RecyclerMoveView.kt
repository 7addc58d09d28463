/*
 * Turns a horizontal drag on this RecyclerView into at most one LeftMove or RightMove callback per
 * touch gesture. ACTION_DOWN records the start x and sets canMove; each ACTION_MOVE measures the
 * distance from that start against FLIP_DISTANCE. A rightward drag past the threshold calls
 * LeftMove, and a leftward one calls RightMove. Once the threshold is crossed, those move events
 * are consumed instead of reaching RecyclerView's own handling.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class RecyclerMoveView : RecyclerView {

    /**
     * Set true on every ACTION_DOWN and cleared once a swipe passes the threshold, so later moves
     * in the same gesture call nothing.
     */
    var canMove = false
    /**
     * Compared with the raw difference of MotionEvent x values, so it is in the same pixel units.
     */
    private val FLIP_DISTANCE = 100
    /**
     * Updated only on ACTION_DOWN, so distance is always measured from where the touch began.
     */
    private var actionX = 0f

    interface OnTouchListener {
        fun LeftMove()
        fun RightMove()
    }

    var listener: OnTouchListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
       return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        e?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionX = e.x
                    canMove = true
                }
                MotionEvent.ACTION_MOVE -> {
                    // A horizontal swipe past the threshold fires the listener once per gesture
                    if (e.x - actionX > FLIP_DISTANCE) {
                        if (canMove) {
                            listener?.LeftMove()
                        }
                        // Example: down at x=50 and a move to x=160 gives 110 > 100, so LeftMove
                        // fires once; later moves still exceed 100 but find canMove false.
                        canMove = false
                        // Returning true without calling super keeps RecyclerView from handling
                        // this move event.
                        return true
                    } else if (actionX - e.x > FLIP_DISTANCE) {
                        if (canMove) {
                            listener?.RightMove()
                        }
                        canMove = false
                        return true
                    }
                }
            }
        }

        // Down events, and moves still within 100 pixels, reach RecyclerView so normal scrolling
        // and touch handling continue.
        return super.onTouchEvent(e)
    }


    fun setTouchListener(listener: OnTouchListener) {
        this.listener = listener
    }
}
