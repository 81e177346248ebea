/*
 * Draws a tab title with an underline that grows from the center out to full width and repeats.
 * startShow turns drawing on and runs an animator that writes progress from 0 to 1, and each write
 * triggers a redraw through onDraw. stopShow turns drawing off and ends the animator, and
 * detaching from the window calls stopShow.
 */
package com.callevex.app.cp.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayout
import com.callevex.app.base.topfun.DimensionUtils

@Keep
class TabTextView : AppCompatTextView {
    /**
     * Each constructor sets up the same 1.5dp stroke paint for the underline.
     */
    constructor(context: Context) : super(context) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DimensionUtils.dpToPxFloat(1.5F)
        paint.color = Color.parseColor("#30Ff0000")
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DimensionUtils.dpToPxFloat(1.5F)
        paint.color = Color.parseColor("#30Ff0000")

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DimensionUtils.dpToPxFloat(1.5F)
        paint.color = Color.parseColor("#30Ff0000")
    }

    override fun onDetachedFromWindow() {
        stopShow()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (show) {
            with(canvas) {
                // The half-length is width * 0.5 * progress, so a 200 px view at progress 0.5 gets
                // a line from x=50 to x=150; raising it by half the stroke width keeps the whole
                // stroke inside the bottom edge.
                with(width * 0.5F * progress) {
                    canvas.drawLine(width * 0.5F - this, height - paint.strokeWidth * 0.5F, width * 0.5F + this, height - paint.strokeWidth * 0.5F, paint)
                }
            }
        }
        // super runs after the line so the text is drawn over it.
        super.onDraw(canvas)
    }

    private val paint = Paint()

    var progress = 0F
        set(value) {
            field = value
            postInvalidate()
        }

    var show = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }

    private var animatorSet: ValueAnimator? = null
    fun startShow() {
        show = true
        if (animatorSet == null) {
            // ObjectAnimator finds the setter through the name "progress", so renaming the
            // property breaks the animation; each sweep lasts 600 ms and restarts from 0.
            animatorSet = ObjectAnimator.ofFloat(this, "progress", 0F, 1F).apply {
                duration = 600
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
        }
        // The animator is reused across calls, and start begins the sweep again from 0.
        animatorSet?.start()
    }

    /** Takes the tab's title and, for the selected tab, starts the underline. */
    fun initView(tab: TabLayout.Tab) {
        text = tab.text
        gravity = Gravity.CENTER
        if (tab.isSelected) startShow()
    }

    fun stopShow() {
        show = false
        // end jumps progress to 1 and asks for a redraw, but with show false onDraw skips the
        // line.
        animatorSet?.end()
    }

}
