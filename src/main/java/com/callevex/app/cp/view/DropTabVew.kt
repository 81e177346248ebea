package com.callevex.app.cp.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils

/**
 * One button of the main screen's bottom bar: an icon over a short label (bottomMsg).
 * startMoveUp raises the icon, fades the checked bitmap in over the plain one and lets the icon
 * pop; reset drops it back. The animators report through DropTabUpdateListener and
 * DropTabAnimUpdateListener to the static handlers in the companion.
 */
@Keep
class DropTabVew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private var iconBitmap: Bitmap? = null
    private var iconBitmapChecked: Bitmap? = null

    var bottomMsg: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /** 0 at rest, 1 raised by liftPx. */
    private var lift = 0F
    /** Opacity of the checked bitmap, and how far the label has turned to the checked colour. */
    private var checkedAlpha = 0F
    /** Size factor of the icon, 1 at rest. */
    private var zoom = 1F

    private val iconSize = dp(24F)
    private val liftPx = dp(4F)
    private val labelGap = dp(3F)
    private val iconRect = RectF()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11F, resources.displayMetrics)
    }
    private var animatorSet: AnimatorSet? = null

    fun setBitmap(bitmap: Bitmap?) {
        iconBitmap = bitmap
        invalidate()
    }

    /** Without a checked bitmap the plain one is used for the checked state too. */
    fun setBitmapChecked(bitmap: Bitmap?) {
        iconBitmapChecked = bitmap
        invalidate()
    }

    /** Puts the tab at rest at once, without animation. */
    fun createDefault() {
        animatorSet?.cancel()
        lift = 0F
        checkedAlpha = 0F
        zoom = 1F
        invalidate()
    }

    /** Raises the tab from wherever it is now; the pop always runs 1 → 1.2 → 1. */
    fun startMoveUp() {
        val moveUp = ValueAnimator.ofFloat(lift, 1F)
        moveUp.addUpdateListener(DropTabUpdateListener(this, 0))
        val fadeIn = ValueAnimator.ofFloat(checkedAlpha, 1F)
        fadeIn.addUpdateListener(DropTabUpdateListener(this, 1))
        val pop = ValueAnimator.ofFloat(1F, 1.2F, 1F)
        pop.addUpdateListener(DropTabAnimUpdateListener(this, 0))
        play(moveUp, fadeIn, pop)
    }

    /** Drops the tab back to rest; a tab already at rest stays as it is. */
    fun reset() {
        val fadeOut = ValueAnimator.ofFloat(checkedAlpha, 0F)
        fadeOut.addUpdateListener(DropTabUpdateListener(this, 2))
        val zoomBack = ValueAnimator.ofFloat(zoom, 1F)
        zoomBack.addUpdateListener(DropTabAnimUpdateListener(this, 1))
        play(fadeOut, zoomBack)
    }

    /** A new animation replaces the running one; cancel keeps the values reached so far. */
    private fun play(vararg animators: Animator) {
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            playTogether(*animators)
            duration = ANIM_DURATION
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animatorSet?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2F
        val baseline = height - paddingBottom - textPaint.descent()
        // The icon is centred in the space above the label, then raised by the lift.
        val iconSpaceBottom = baseline + textPaint.ascent() - labelGap
        val centerY = (paddingTop + iconSpaceBottom) / 2F - liftPx * lift
        val half = iconSize * zoom / 2F
        iconRect.set(centerX - half, centerY - half, centerX + half, centerY + half)
        drawIcon(canvas, iconBitmap, 1F - checkedAlpha)
        drawIcon(canvas, iconBitmapChecked ?: iconBitmap, checkedAlpha)
        textPaint.color = ColorUtils.blendARGB(COLOR_LABEL, COLOR_LABEL_CHECKED, checkedAlpha)
        canvas.drawText(bottomMsg, centerX, baseline, textPaint)
    }

    private fun drawIcon(canvas: Canvas, bitmap: Bitmap?, alpha: Float) {
        if (bitmap == null || alpha <= 0F) return
        bitmapPaint.alpha = (alpha * 255).toInt()
        canvas.drawBitmap(bitmap, null, iconRect, bitmapPaint)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val ANIM_DURATION = 250L
        private const val COLOR_LABEL = 0xFF999999.toInt()
        private const val COLOR_LABEL_CHECKED = 0xFFF5A623.toInt()

        private fun value(animator: ValueAnimator): Float = animator.animatedValue as Float

        /** DropTabUpdateListener mode 0: the icon rises. */
        @JvmStatic
        fun onStartMoveUpUpdate(view: DropTabVew, animator: ValueAnimator) {
            view.lift = value(animator)
            view.invalidate()
        }

        /** DropTabUpdateListener mode 1: the checked look fades in. */
        @JvmStatic
        fun onStartMoveUpAlphaUpdate(view: DropTabVew, animator: ValueAnimator) {
            view.checkedAlpha = value(animator)
            view.invalidate()
        }

        /** DropTabUpdateListener's other modes: the icon drops as the checked look fades out. */
        @JvmStatic
        fun onResetAlphaUpdate(view: DropTabVew, animator: ValueAnimator) {
            view.checkedAlpha = value(animator)
            view.lift = view.checkedAlpha
            view.invalidate()
        }

        /** DropTabAnimUpdateListener mode 0: the pop of the raised icon. */
        @JvmStatic
        fun updateArrays34(view: DropTabVew, animator: ValueAnimator) {
            view.zoom = value(animator)
            view.invalidate()
        }

        /** DropTabAnimUpdateListener's other modes: the icon returns to its rest size. */
        @JvmStatic
        fun onResetZoomUpdate(view: DropTabVew, animator: ValueAnimator) {
            view.zoom = value(animator)
            view.invalidate()
        }
    }
}
