package com.dradeza.lexinglejian.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Tap-to-focus mark: a frame shown centred on the touched point, white while focusing, green on
 * success and red on failure, then hidden. It keeps its layout size (INVISIBLE, never GONE) so it
 * can be centred before it shows.
 */
class FocusImageView : AppCompatImageView {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val hide = Runnable { visibility = View.INVISIBLE }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        visibility = View.INVISIBLE
    }

    fun startFocus(point: Point) {
        removeCallbacks(hide)
        paint.color = Color.WHITE
        x = point.x - width / 2f
        y = point.y - height / 2f
        visibility = View.VISIBLE
        scaleX = 1.3f
        scaleY = 1.3f
        animate().scaleX(1f).scaleY(1f).setDuration(300).start()
        invalidate()
        // Hidden anyway if no result comes.
        postDelayed(hide, 3000)
    }

    fun onFocusSuccess() {
        showResult(Color.GREEN)
    }

    fun onFocusFailed() {
        showResult(Color.RED)
    }

    private fun showResult(color: Int) {
        removeCallbacks(hide)
        paint.color = color
        invalidate()
        postDelayed(hide, 1000)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        canvas.drawRect(half, half, width - half, height - half, paint)
    }
}
