/*
 * Draws a string wrapped into lines by a StaticLayout and sizes its own height to fit the wrapped
 * text. Setting message requests a new layout and a redraw. onMeasure then rebuilds the
 * StaticLayout at the chosen width and records its height, and onDraw paints that layout. Until
 * the first measure, onDraw draws nothing.
 */
package com.callevex.app.cp.view

import app.display.DisplayUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

import com.callevex.app.base.topfun.DimensionUtils

@Keep
class BigTextView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    val tp = TextPaint()
    var myStaticLayout: StaticLayout? = null

    var message: String = ""
        set(value) {
            field = value
            // The StaticLayout is rebuilt only in onMeasure, so without requestLayout a new
            // message would still draw the old text.
            requestLayout()
            postInvalidate()
        }
    /**
     * Height in pixels of the last built layout; it is 0 before the first measure.
     */
    var heightSize = 0

    init {
        setup()
    }

    private fun setup() {
        tp.color = Color.BLACK
        tp.style = Paint.Style.FILL
        tp.textSize = DimensionUtils.dpToPxFloat(12F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        myStaticLayout?.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val width = DisplayUtils.getScreenWidth(context)
        // Only an EXACTLY width is used as given. AT_MOST and UNSPECIFIED both wrap at the full
        // screen width, which can be wider than the parent allows.
        val widthSize = if (mode == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            width
        }
        // From API 23 the Builder is used; older versions use the constructor with normal
        // alignment, spacing multiplier 1 and no extra spacing.
        myStaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(message, 0, message.length, tp, widthSize).build()
        } else {
            StaticLayout(message, tp, widthSize, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        }
        heightSize = myStaticLayout?.height ?: 0
        // The parent's height spec is ignored and the height is forced to exactly the text height;
        // for example, a layout 48 px tall makes the view exactly 48 px tall.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }
}
