/*
 * A ConstraintLayout whose measured width is forced to exactly 33% of the screen width, less 11dp
 * of margin on each side. The height spec from the parent is passed through unchanged. If
 * computing the width throws, it measures with the original specs instead.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import app.display.DisplayUtils
import com.callevex.app.base.topfun.dpToPxFloat

@Keep
class Screen3ConstraintLayout : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            val topFullScreenWidth = DisplayUtils.getScreenWidth(context) - dpToPxFloat(11f) * 2
            // Adding 0.5 before truncating rounds to the nearest pixel; e.g. a 1014px usable width
            // gives 334.62 + 0.5, which becomes 335.
            val newWidth = (0.33 * topFullScreenWidth + 0.5).toInt()
            val widthSpecNew = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY)
            val heightSpecNew = heightMeasureSpec
            super.onMeasure(widthSpecNew, heightSpecNew)
        } catch (e: java.lang.Exception) {
            e.message
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
