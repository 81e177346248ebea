/*
 * An image view that erases a zigzag stroke through its own image as progress grows. onSizeChanged
 * turns the view size into twelve zigzag points and hands the resulting open path to pathMeasure.
 * onDraw renders the image into an offscreen layer, then strokes the first progress fraction of
 * the path with DST_OUT, so those pixels become transparent. progress changes only through
 * setSchedule, and any animator assigned from outside is cancelled when the view is detached.
 */
package com.callevex.app.cp.view

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.callevex.app.base.topfun.DimensionUtils
import kotlin.math.max

/**
 * 刮奖
 */
class ScratchOffView : AppCompatImageView {
    /**
     * Twelve x,y pairs, one pair per zigzag vertex.
     */
    private val points = FloatArray(24)
    private val paint = Paint()
    private val outlinePath = Path()
    private val segmentPath = Path()
    private val pathMeasure = PathMeasure()
    /**
     * borderRatio is the side margin as a fraction of the width, and startRatio is the vertical
     * inset as a fraction of the height.
     */
    private val borderRatio = 0.17f
    private val startRatio = 0.28f
    private var fingerWidth = 0f
    /**
     * DST_OUT keeps the existing pixels only where the stroke is not drawn.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    var animator: Animator? = null
    private var progress = 0f

    init {
        fingerWidth = DimensionUtils.dpToPxFloat(20f)
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = fingerWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private fun setFingerWidth(fingerWidth: Float) {
        // Negative widths are clamped to 0.
        this.fingerWidth = max(fingerWidth, 0f)
        paint.strokeWidth = this.fingerWidth
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The separate layer keeps DST_OUT limited to the image pixels instead of clearing
        // whatever was already drawn on the canvas below.
        val flag = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        super.onDraw(canvas)
        paint.xfermode = xfermode
        segmentPath.reset()
        // Extracts the path from 0 up to progress times the length; for example, a length of 600
        // with progress 0.5 gives the first 300 px. It returns false for an empty segment, such as
        // when progress is 0 or no path has been set yet.
        val result = pathMeasure.getSegment(
            0f,
            pathMeasure.length * progress,
            segmentPath,
            true
        )
        if (result) canvas.drawPath(segmentPath, paint)
        paint.xfermode = null
        canvas.restoreToCount(flag)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Divides the width between the margins into six stroke widths; for example, w = 300 gives
        // 300 × 0.66 / 6 = 33 px.
        setFingerWidth(w * (1 - borderRatio * 2) / 6)
        //通过点坐标的计算生成路径
        val x = w * borderRatio
        points[0] = x
        points[1] = (startRatio + 0.1f) * h
        points[2] = points[0] + fingerWidth * 0.8f
        points[3] = h * (1 - startRatio - 0.15f)
        outlinePath.reset()
        outlinePath.moveTo(points[0], points[1])
        outlinePath.lineTo(points[2], points[3])

        //第二个峰点
        points[4] = points[0] + fingerWidth * 0.8f
        points[5] = points[1] - h * 0.05f
        outlinePath.lineTo(points[4], points[5])
        points[6] = points[2] + fingerWidth
        points[7] = points[3] + h * 0.08f
        outlinePath.lineTo(points[6], points[7])
        //第三个峰点
        points[8] = points[4] + fingerWidth * 1.2f
        points[9] = points[5] - h * 0.08f
        outlinePath.lineTo(points[8], points[9])
        points[10] = points[6] + fingerWidth * 0.8f
        points[11] = points[7] + h * 0.05f
        outlinePath.lineTo(points[10], points[11])

        //第4个峰点
        points[12] = points[8] + fingerWidth
        points[13] = points[9]
        outlinePath.lineTo(points[12], points[13])
        points[14] = points[10] + fingerWidth * 1.1f
        points[15] = points[11]
        outlinePath.lineTo(points[14], points[15])
        //第5个峰点
        points[16] = points[12] + fingerWidth * 1.3f
        points[17] = points[13] + h * 0.05f
        outlinePath.lineTo(points[16], points[17])
        points[18] = points[14] + fingerWidth
        points[19] = points[15] - h * 0.08f
        outlinePath.lineTo(points[18], points[19])
        //第6个峰点
        points[20] = points[16] + fingerWidth
        points[21] = points[17] + h * 0.05f
        outlinePath.lineTo(points[20], points[21])
        points[22] = points[18] + fingerWidth * 0.6f
        points[23] = points[19] - h * 0.1f
        outlinePath.lineTo(points[22], points[23])
        // The path is left open, so its length is the sum of its line segments, without a closing
        // edge back to the start.
        pathMeasure.setPath(outlinePath, false)
    }

    /**
     * progress is a fraction of the path length; getSegment clamps values beyond the length, so
     * anything above 1 draws the full path.
     */
    private fun setSchedule(h: Float) {
        progress = h
        postInvalidate()
    }
}
