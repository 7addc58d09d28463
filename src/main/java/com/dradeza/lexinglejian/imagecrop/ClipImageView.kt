package com.dradeza.lexinglejian.imagecrop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Crop view: shows a bitmap fitted to the view with a square select box the user drags over it.
 * saveCropPicture writes the boxed part to the file FileUtil.getCropPhotoFile reads.
 */
class ClipImageView : View {
    private var bitmap: Bitmap? = null
    /** Where the bitmap is drawn, in view coordinates. */
    private val imageRect = RectF()
    private val box = RectF()
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    private val maskPaint = Paint().apply { color = Color.parseColor("#88000000") }
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Takes the picture and puts the box, 4/5 of the picture's shorter side, in its centre. Call it
     * once the view has its size (post).
     */
    fun initSelectBox(bitmap: Bitmap?) {
        this.bitmap = bitmap
        layoutBox()
        invalidate()
    }

    private fun layoutBox() {
        val bm = bitmap ?: return
        if (width == 0 || height == 0) return
        val scale = minOf(width.toFloat() / bm.width, height.toFloat() / bm.height)
        val w = bm.width * scale
        val h = bm.height * scale
        imageRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        val side = minOf(w, h) * 4 / 5
        box.set(imageRect.centerX() - side / 2, imageRect.centerY() - side / 2,
            imageRect.centerX() + side / 2, imageRect.centerY() + side / 2)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutBox()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bm = bitmap
        if (bm == null || bm.isRecycled) return
        canvas.drawBitmap(bm, null, imageRect, bitmapPaint)
        // Dims everything outside the box.
        canvas.drawRect(0f, 0f, width.toFloat(), box.top, maskPaint)
        canvas.drawRect(0f, box.bottom, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(0f, box.top, box.left, box.bottom, maskPaint)
        canvas.drawRect(box.right, box.top, width.toFloat(), box.bottom, maskPaint)
        canvas.drawRect(box, boxPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = box.contains(event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // The box moves with the finger but never leaves the picture.
                val dx = (event.x - lastX).coerceIn(imageRect.left - box.left, imageRect.right - box.right)
                val dy = (event.y - lastY).coerceIn(imageRect.top - box.top, imageRect.bottom - box.bottom)
                box.offset(dx, dy)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    /**
     * Writes the boxed part of the picture as JPEG to filesDir/savetest.jpeg; false when there is
     * no picture or the write fails.
     */
    fun saveCropPicture(): Boolean {
        val bm = bitmap
        if (bm == null || bm.isRecycled || imageRect.width() <= 0f) return false
        val scale = bm.width / imageRect.width()
        val x = ((box.left - imageRect.left) * scale).toInt().coerceIn(0, bm.width - 1)
        val y = ((box.top - imageRect.top) * scale).toInt().coerceIn(0, bm.height - 1)
        val w = (box.width() * scale).toInt().coerceIn(1, bm.width - x)
        val h = (box.height() * scale).toInt().coerceIn(1, bm.height - y)
        return try {
            val crop = Bitmap.createBitmap(bm, x, y, w, h)
            FileOutputStream(File(context.filesDir.absolutePath + "//savetest.jpeg")).use {
                crop.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            if (crop !== bm) crop.recycle()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Frees the picture; the view then draws nothing.
     */
    fun recyclerBitmap() {
        bitmap?.recycle()
        bitmap = null
        invalidate()
    }
}
