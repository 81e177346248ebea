/*
 * Draws two copies of one bitmap and a line of text. onSizeChanged computes the rectangles that
 * onDraw uses. The back image fills a bottom-aligned area, and the smaller top image sits near the
 * top and is rotated about its own centre. The text is centred on the back area and rotated by its
 * own angle. Each public property redraws the view when it is set, so animating a property
 * animates the drawing.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.callevex.app.cp.R
import kotlin.math.abs

class OfferDoubleIconImageView : View {
    private val backBitmap: Bitmap
    private val topBitmap: Bitmap
    private val paint = TextPaint()
    /**
     * Fractions of the view width: the top image is 48% wide and starts 37% from the left.
     */
    private val widthRatio = 0.48f
    private val leftRatio = 0.37f
    private val backRect = Rect()
    private val topRect = Rect()

    init {
        paint.isAntiAlias = true
        paint.textSize = resources.getDimension(R.dimen.sp_8)
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.textAlign = Paint.Align.CENTER
        backBitmap = BitmapFactory.decodeResource(resources, R.mipmap.app_cp_logo)
        topBitmap = BitmapFactory.decodeResource(resources, R.mipmap.app_cp_logo)
    }

    var textCenterDegree: Float = 0f
        set(value) {
            field = value
            // postInvalidate can be called from any thread, not only the UI thread.
            postInvalidate()
        }
    var topDegree: Float =0f
        set(value) {
            field = value
            postInvalidate()
        }
    var content: String? = "0.0x"
        set(value) {
            field = value
            postInvalidate()
        }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(backBitmap, null, backRect, null)
        canvas.save()
        canvas.rotate(topDegree, topRect.left + topRect.width() * 0.5f, topRect.top + topRect.height() * 0.5f)
        canvas.drawBitmap(topBitmap, null, topRect, null)
        canvas.restore()
        if (!TextUtils.isEmpty(content)) {
            val fontMetrics = paint.fontMetrics
            // Shifts the baseline down from the centre line so the glyphs sit centred vertically;
            // for example, ascent -10, descent 3 and leading 0 give 6.5 - 3 = 3.5 px.
            val offsetHeight = (abs(fontMetrics.ascent) + abs(fontMetrics.leading) + abs(fontMetrics.descent)) * 0.5f - abs(fontMetrics.descent)
            canvas.save()
            // Using backRect.width() / 2 as the pivot x works because backRect.left is always 0.
            canvas.rotate(textCenterDegree, backRect.width() * 0.5f, backRect.top + backRect.height() * 0.5f)
            canvas.drawText(content ?: "", backRect.left + backRect.width() * 0.5f, backRect.top + backRect.height() * 0.5f + offsetHeight, paint)
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // When the view is taller than wide, the back area is a square at the bottom; for example,
        // w = 100 and h = 150 give y0 = 50 and backRect (0, 50, 100, 150). Otherwise it fills the
        // whole view.
        val y0 = if (h > w) {
            h - w
        } else {
            0
        }
        backRect[0, y0, w] = h
        val left = (w * leftRatio).toInt()
        val width = (widthRatio * w).toInt()
        // The top rectangle is 0.56 times as tall as it is wide; for example, w = 100 gives (37,
        // 0, 85, 26).
        topRect[left, 0, left + width] = (width * 0.56f).toInt()
    }
}
