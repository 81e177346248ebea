/*
 * A text view that draws a small gradient-filled dot at its left edge, on top of the normal text.
 * onSizeChanged builds a vertical LinearGradient that covers the dot's diameter. onDraw draws the
 * circle using the same centre formula, so the two calculations must change together.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView

import com.callevex.app.base.topfun.DimensionUtils

import kotlin.math.abs

@Keep
class CpDotTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val tp = Paint()
    val radius = DimensionUtils.dpToPxFloat(2.5F)

    val colorStart = Color.parseColor("#E98132")
    val colorEnd = Color.parseColor("#C62305")

    /**
     * Reused for every font-metrics read so that onDraw does not allocate.
     */
    val mFontMetrics: Paint.FontMetrics = Paint.FontMetrics()

    init {
        setup()
    }

    private fun setup() {
        tp.color = Color.BLACK
        tp.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.getFontMetrics(mFontMetrics)
        // Ascent is negative and descent positive, so the absolute values add up to the line
        // height. For example, with ascent -30, descent 8 and leading 0 the height is 38, and the
        // dot centre sits at y 19 plus 6dp. An x centre of radius makes the dot touch the left
        // edge.
        val textHeight = abs(mFontMetrics.leading) + abs(mFontMetrics.ascent) + abs(mFontMetrics.descent)
        canvas.drawCircle(0F + radius, textHeight * 0.5F + DimensionUtils.dpToPxFloat(6F), radius, tp)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint?.getFontMetrics(mFontMetrics)
        val textHeight = abs(mFontMetrics.leading) + abs(mFontMetrics.ascent) + abs(mFontMetrics.descent)
        // The gradient runs from centre minus radius to centre plus radius at a fixed x, so it
        // fades top to bottom across the dot. CLAMP keeps the end colours beyond those points.
        tp.shader = LinearGradient(
                0F + radius, textHeight * 0.5F - radius + DimensionUtils.dpToPxFloat(6F),
                0F + radius, textHeight * 0.5F + radius + DimensionUtils.dpToPxFloat(6F),
                colorStart, colorEnd, Shader.TileMode.CLAMP
        )
    }
}
