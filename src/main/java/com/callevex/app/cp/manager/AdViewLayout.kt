package com.callevex.app.cp.manager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.callevex.app.base.topfun.DimensionUtils

/**
 * Kept by name through shrinking, since the AttributeSet constructors allow inflation from layouts
 * by class name.
 */
@Keep
class AdViewLayout : FrameLayout {
    private val mPath: Path = Path()

    constructor(context: Context) : super(context)


    fun closeAd() {

    }

    /**
     * Children draw first, then everything outside the rounded outline turns white. Below API 26
     * clipOutPath is unavailable, so corners stay square.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Paint white outside the rounded outline so the corners look cut off
            canvas.save()
            canvas.clipOutPath(mPath)
            canvas.drawColor(Color.WHITE)
            canvas.restore()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * The outline is rebuilt on every size change so it matches the bounds. The radius is 10dp,
     * e.g. 30px at density 3.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val maxRadius: Float = DimensionUtils.dpToPxFloat(10f)
        mPath.reset()
        mPath.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()),
            maxRadius,
            maxRadius,
            Path.Direction.CCW
        )
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)
}
