/*
 * A ConstraintLayout that passes its width measure spec as both dimensions, so its height follows
 * its width.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

@Keep
class RectConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    // Measured as a square using the width spec for both dimensions
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is discarded. With an exact width of 300 px, the height also becomes 300
        // px, and children are measured against that square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * This override and the two below only forward to the superclass.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
