/*
 * Paints a white rounded background behind its text, with an optional small triangle pointing up
 * from the top center. onSizeChanged stores the view's full bounds, and onDraw rebuilds the path
 * from them on every frame before super draws the text on top.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.callevex.app.base.topfun.DimensionUtils

class UpAngleTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    /**
     * smallTriangle adds the upward tip, and setting drawBack to false skips the background
     * entirely.
     */
    var smallTriangle = false
    val path: Path = Path()
    val bounds = RectF()
    val drawRect = RectF()

    var drawBack = true
    override fun onDraw(canvas: Canvas) {
        if (drawBack) {
            val path = path
            // Copying bounds into drawRect on each frame lets the triangle branch lower the top
            // without changing the stored bounds.
            val drawRect = drawRect.apply {
                set(bounds)
            }
            path.reset()
            if (smallTriangle) {
                val arcHalfHeight = DimensionUtils.dpToPxFloat(6F)
                val arcHalfWidth = DimensionUtils.dpToPxFloat(10F)
                // The body moves down 6dp and the triangle's 20dp base sits on its new top; the
                // tip is placed at y = -6dp, so it rises 12dp above the body.
                drawRect.top += arcHalfHeight
                path.addRoundRect(drawRect, DimensionUtils.dpToPxFloat(16F), DimensionUtils.dpToPxFloat(16F), Path.Direction.CCW)
                path.moveTo(drawRect.centerX() - arcHalfWidth, drawRect.top)
                path.lineTo(drawRect.centerX(), -arcHalfHeight)
                path.lineTo(drawRect.centerX() + arcHalfWidth, drawRect.top)
                path.moveTo(drawRect.centerX() - arcHalfWidth, drawRect.top)
            } else path.addRoundRect(drawRect, DimensionUtils.dpToPxFloat(16F), DimensionUtils.dpToPxFloat(16F), Path.Direction.CCW)
            // The fill closes the open triangle outline, and the text drawn next by super.onDraw
            // sits over the white shape.
            canvas.drawPath(path, paint)
        }

        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0F, 0F, w.toFloat(), h.toFloat())
    }
}
