package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text is painted with a left-to-right gold gradient while itGradient is true;
 * when false the text colour applies as usual.
 */
@Keep
class GradualChangeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var itGradient: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private var gradient: LinearGradient? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        gradient = LinearGradient(0F, 0F, w.toFloat(), 0F, GRADIENT_START, GRADIENT_END, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        // The shader overrides the text colour, so it must be cleared when the gradient is off.
        paint.shader = if (itGradient) gradient else null
        super.onDraw(canvas)
    }

    companion object {
        private const val GRADIENT_START = 0xFFFFC837.toInt()
        private const val GRADIENT_END = 0xFFFF8008.toInt()
    }
}
