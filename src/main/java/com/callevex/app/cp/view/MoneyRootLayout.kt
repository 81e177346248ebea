package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.annotation.Keep

/**
 * Layout of the coupon dialog: once rectF holds the spot of the view the dialog points at, it dims
 * everything behind its children except that spot, so the view stays readable. While rectF is
 * empty or null it draws nothing of its own. Callers set rectF in this layout's coordinates and
 * call postInvalidate.
 */
@Keep
class MoneyRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var rectF: RectF? = RectF()

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val dimPath = Path()
    private val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics)

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val hole = rectF
        if (hole == null || hole.isEmpty) return
        dimPath.reset()
        dimPath.fillType = Path.FillType.EVEN_ODD
        dimPath.addRect(0F, 0F, width.toFloat(), height.toFloat(), Path.Direction.CW)
        dimPath.addRoundRect(hole, radius, radius, Path.Direction.CW)
        canvas.drawPath(dimPath, dimPaint)
    }
}
