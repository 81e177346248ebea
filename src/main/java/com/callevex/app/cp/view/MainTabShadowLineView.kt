package com.callevex.app.cp.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep

/**
 * The line along the top of the main screen's bottom bar: a thin grey rule across the whole
 * width, and over it a short bar above the selected one of the five tabs, which slides to the
 * tab given to setIndex.
 */
@Keep
class MainTabShadowLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /** The tab the bar stands over, fractional while it slides. */
    private var position = 0F
    private var animator: ValueAnimator? = null
    private val rulePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x1F000000 }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF5A623.toInt() }
    private val ruleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, resources.displayMetrics)

    /** Out-of-range indexes are clamped to the first or last tab. */
    fun setIndex(index: Int) {
        val target = index.coerceIn(0, TAB_COUNT - 1).toFloat()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(position, target).apply {
            duration = 250L
            addUpdateListener {
                position = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0F, 0F, w, ruleHeight, rulePaint)
        // The bar is half a tab wide, centred over its tab.
        val tabWidth = w / TAB_COUNT
        val left = tabWidth * position + tabWidth / 4F
        canvas.drawRect(left, 0F, left + tabWidth / 2F, h, barPaint)
    }

    companion object {
        private const val TAB_COUNT = 5
    }
}
