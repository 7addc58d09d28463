package com.dradeza.lexinglejian.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * Recording visualiser: bars above and below a centre line, their heights taken from the recorder's
 * FFT bytes. Each half is drawn in its own ShowStyle.
 */
class AudioView : View {

    enum class ShowStyle {
        /** hollow (outlined) bars */
        STYLE_HOLLOW_LUMP
    }

    private val LUMP_COUNT = 32
    private var upStyle = ShowStyle.STYLE_HOLLOW_LUMP
    private var downStyle = ShowStyle.STYLE_HOLLOW_LUMP
    private var waveData: ByteArray? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F49B24")
        strokeWidth = resources.displayMetrics.density
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setStyle(upShowStyle: ShowStyle, downShowStyle: ShowStyle) {
        upStyle = upShowStyle
        downStyle = downShowStyle
        invalidate()
    }

    /**
     * Called from the recorder's thread, so the redraw is posted.
     */
    fun setWaveData(data: ByteArray) {
        waveData = data
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        canvas.drawLine(0f, centerY, width.toFloat(), centerY, paint)
        val data = waveData ?: return
        if (data.isEmpty()) return
        val step = width.toFloat() / LUMP_COUNT
        val gap = step / 4
        for (i in 0 until LUMP_COUNT) {
            // Bytes are spread evenly over the bars; a byte's size (0..128) gives the bar height.
            val v = abs(data[i * data.size / LUMP_COUNT].toInt()).coerceAtMost(128)
            val h = v / 128f * centerY
            val left = i * step + gap
            val right = (i + 1) * step - gap
            drawLump(canvas, upStyle, left, centerY - h, right, centerY)
            drawLump(canvas, downStyle, left, centerY, right, centerY + h)
        }
    }

    private fun drawLump(canvas: Canvas, style: ShowStyle, left: Float, top: Float, right: Float, bottom: Float) {
        when (style) {
            ShowStyle.STYLE_HOLLOW_LUMP -> {
                paint.style = Paint.Style.STROKE
                canvas.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
