/*
 * A ConstraintLayout that holds four drawing values, each of which schedules a redraw through
 * postInvalidate whenever it is set.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class UnitsConstraintLayout2 : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Assigning any of these, even the same value again, asks for a redraw.
     */
    var startX: Float = 0F
        set(value) {
            field = value
            postInvalidate()
        }
    var startY: Float = 0F
        set(value) {
            field = value
            postInvalidate()
        }
    var radius: Float = 0F
        set(value) {
            field = value
            postInvalidate()
        }
    var drawerY: Float = 0F
        set(value) {
            field = value
            postInvalidate()
        }

    private var path = Path()

    /**
     * The three drawing overrides are final, so subclasses cannot replace them, and each only
     * delegates to ConstraintLayout's own drawing.
     */
    final override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

}
