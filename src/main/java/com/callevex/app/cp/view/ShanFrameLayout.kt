/*
 * Draws a ring of alternating colored wedges that can spin behind a white rounded panel, and clips
 * child views to that panel. onSizeChanged works out the center, an oversized circle and two
 * rounded-rect paths. dispatchDraw uses them on every frame: it draws the rotated wedges clipped
 * to the outer rounded rect, then the white panel, then the children. startAnimatior drives
 * rotationAngle, each write asks for a redraw, and onDetachedFromWindow cancels the animation.
 */
package com.callevex.app.cp.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.Property
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * ObjectAnimator drives rotationAngle through a Property object that reads and writes it directly.
 */
@Keep
open class ShanFrameLayout : FrameLayout {
    @JvmOverloads
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Created on the first startAnimatior call and kept after cancel, so a later start reuses the
     * same instance.
     */
    private var animatorRote: ObjectAnimator? = null

    private var centerX = 0F
    private var centerY = 0F

    /**
     * @param angle 0-360
     */
    private var rotationAngle = 0F
        set(angle) {
            // Values are clamped, so 400 becomes 360 and -5 becomes 0; postInvalidate schedules a
            // redraw so each animation frame shows the new angle.
            field = min(360F, max(angle, 0F))
            postInvalidate()
        }

    // <editor-fold desc="绘制">
    private var paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private var paintColor = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = 0xFFFFFFFF.toInt()
    }
    private var rectFOval = RectF()//圆形区域
    private var rectFPath = RectF()//裁剪区域
    private var rectFColor = RectF()//颜色区域
    private var progress = 18F
    private val colorArray: Array<Int> =
        arrayOf(
            Color.parseColor("#59B47B"),
            Color.parseColor("#FFF3D1"),
            Color.parseColor("#F4B132")
        )
    /**
     * Scratch values that dispatchDraw resets at the start of every pass, so their initial values
     * never reach the screen.
     */
    private var startAngle: Float = 0F
    private var indexColor = 1

    // </editor-fold>
    // <editor-fold desc="path">
    private val pathFillet = Path()
    private val pathFilletInternal = Path()
    /**
     * Both corner radii are converted from dp to pixels once, at construction.
     */
    private var fillet: Float = dpToPx(context, 10F)
    private var filletInternal: Float = dpToPx(context, 15F)

    // </editor-fold>

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The oval's radius is the full diagonal, so it covers every corner at any rotation: for
        // 300 by 400 px the center is (150, 200), the distance is 500, and the oval spans (-350,
        // -300) to (650, 700).
        super.onSizeChanged(w, h, oldw, oldh)
        //中心点
        centerX = w * 0.50F
        centerY = h * 0.50F
        //路径
        rectFPath.set(0F, 0F, w.toFloat(), h.toFloat())
        //半径
        val distance = sqrt((w.toDouble().pow(2)) + h.toDouble().pow(2))
        //扇块
        rectFOval.set(
            (centerX - distance).toFloat(),
            (centerY - distance).toFloat(),
            (centerX + distance).toFloat(),
            (centerY + distance).toFloat()
        )
        //绘制内容
        rectFColor.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            w.toFloat() - paddingRight, h.toFloat() - paddingBottom
        )
        //path
        pathFillet.reset()
        // The paths are rebuilt on each size change, and reset stops old rectangles from piling up
        // in them; the inner path follows the padding, so the wedges show only in the padding
        // band.
        pathFillet.addRoundRect(rectFPath, fillet, fillet, Path.Direction.CCW)
        pathFilletInternal.reset()
        pathFilletInternal.addRoundRect(rectFColor, filletInternal, filletInternal, Path.Direction.CCW)
    }

    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    /**
     * The order matters: restoring after the wedges keeps the white panel and the children
     * unrotated, and the panel covers the wedges everywhere except the padding band.
     */
    override fun dispatchDraw(canvas: Canvas) {
        //圆弧
        canvas.save()
        canvas.clipPath(pathFillet)
        canvas.rotate(rotationAngle, centerX, centerY)
        startAngle = 0F
        indexColor = 0
        // Stepping 18 degrees from 0 gives 20 wedges with colors cycling 0, 1, 2, 0 and so on; the
        // last wedge, index 19, gets color 1.
        while (startAngle < 360F) {
            paint.color = colorArray[indexColor]
            canvas.drawArc(rectFOval, startAngle, progress, true, paint)
            startAngle += progress
            indexColor++
            if (indexColor >= colorArray.size) {
                indexColor = 0
            }
        }
        canvas.restore()
        canvas.drawRoundRect(rectFColor, filletInternal, filletInternal, paintColor)
        canvas.save()
        canvas.clipPath(pathFilletInternal)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        stopAnimatior()
        super.onDetachedFromWindow()
    }

    fun startAnimatior() {
        if (animatorRote == null) {
            // Runs from 0 to 360 degrees in 2400 ms at a constant 150 degrees per second and
            // restarts at 0 forever.
            animatorRote = ObjectAnimator.ofFloat(this, object : Property<ShanFrameLayout, Float>(Float::class.java, "rotationAngle") {
                override fun get(obj: ShanFrameLayout): Float = obj.rotationAngle
                override fun set(obj: ShanFrameLayout, value: Float) {
                    obj.rotationAngle = value
                }
            }, 0F, 360F).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                duration = 2400
                interpolator = LinearInterpolator()
            }
        }
        // Skips start when the animator is already running, so repeated calls leave the current
        // rotation alone.
        if (animatorRote?.isRunning != true)
            animatorRote?.start()
    }

    fun stopAnimatior() {
        try {
            // cancel leaves rotationAngle where it was, so the wedges stay at the last angle.
            animatorRote?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
