/*
 * Draws a horizontal line across the full width at half the height, on top of the text, giving a
 * strike-through look. The line's paint is exposed through paintTv.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.callevex.app.R
import com.callevex.app.base.topfun.DimensionUtils

class DeleteTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val paint = Paint()

    val paintTv: Paint
        get() = paint

    init {
        setup(context)
    }

    private fun setup(context: Context) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.apply_permanent_close)
        paint.strokeWidth = DimensionUtils.dpToPxFloat(1.5F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line spans the whole view, padding included, and is centred on the view's height,
        // not on the text baseline.
        canvas.drawLine(0F, height * 0.5F, width.toFloat(), height * 0.5F, paint)
    }
}
