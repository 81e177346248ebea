package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep

/**
 * Loading indicator: a three-quarter ring that turns once a second for as long as it is shown.
 * Callers only switch its visibility.
 */
@Keep
class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val stroke = dp(3F)
    private val maxSize = dp(32F)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = stroke
        color = 0xFFF5A623.toInt()
    }
    private val ring = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A ring of at most 32dp, centred; the stroke is kept inside the view.
        val size = minOf(minOf(width, height).toFloat(), maxSize) - stroke
        if (size <= 0F) return
        val left = (width - size) / 2F
        val top = (height - size) / 2F
        ring.set(left, top, left + size, top + size)
        val angle = (SystemClock.uptimeMillis() % TURN_MS) * 360F / TURN_MS
        canvas.drawArc(ring, angle, 270F, false, paint)
        // Drawing is only asked for while the view is shown, so the turning stops when hidden.
        postInvalidateOnAnimation()
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val TURN_MS = 1000L
    }
}
