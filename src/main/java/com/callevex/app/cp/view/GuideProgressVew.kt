package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The guide's progress bar: a pale track with the page's share of it filled, from
 * progressStart to progressEnd (fractions of the width, 0 to 1).
 */
class GuideProgressVew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private var progressStart = 0F
    private var progressEnd = 0F
    private val rect = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(80, 255, 255, 255) }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setProgressStart(start: Float) {
        progressStart = start.coerceIn(0F, 1F)
    }

    fun setProgressEnd(end: Float) {
        progressEnd = end.coerceIn(0F, 1F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2F
        rect.set(0F, 0F, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        rect.set(width * progressStart, 0F, width * progressEnd, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
