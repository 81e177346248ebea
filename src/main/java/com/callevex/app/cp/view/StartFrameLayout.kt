/*
 * Watches swipes over a ViewPager2 held as the first child, and when the user swipes left on the
 * last page it runs callback and takes over the gesture. Each constructor posts bindViewPager so
 * the child lookup runs after inflation has added the children. onInterceptTouchEvent records the
 * down point and judges the swipe on release.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.viewpager2.widget.ViewPager2
import logging.AppLog
import kotlin.math.abs

//自定义一个冲突处理，在viewpager最后一页左滑时回调
@Keep
class StartFrameLayout : FrameLayout {
    constructor(context: Context) : super(context) {
        post { bindViewPager(this) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        post { bindViewPager(this) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        post { bindViewPager(this) }
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        post { bindViewPager(this) }
    }

    var callback: (() -> Unit)? = null

    /**
     * Stays null unless the first child is a ViewPager2, and while null every swipe check is
     * skipped.
     */
    private var vp: ViewPager2? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                AppLog.log("拦截-ACTION_DOWN:${ev.x}")
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                AppLog.log("拦截-ACTION_MOVE:${ev.x}")
            }

            MotionEvent.ACTION_UP -> {
                AppLog.log("拦截-ACTION_UP:${ev.x}")
                // A swipe counts when horizontal motion exceeds vertical motion and goes more than
                // 20 px left: down at x=300 and up at x=250 gives -50, which passes.
                val moveX: Float = ev.x - downX
                val moveY: Float = ev.y - downY
                vp?.apply {
                    if (abs(moveX) > abs(moveY) && moveX < -20) {
                        // With no adapter the target index is -2, which the current item never
                        // equals, so callback does not run.
                        if (currentItem == (adapter?.itemCount ?: -1) - 1) {
                            callback?.invoke()
                            // Returning true intercepts the release, so the child gets a cancel in
                            // its place.
                            return true
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    var downX = 0F
    var downY = 0F
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    companion object {
        private fun initViewPager(layout: StartFrameLayout) {
            // Only the first child is checked, so any other child layout leaves vp unset.
            if (layout.childCount > 0 && layout.getChildAt(0) is ViewPager2) {
                layout.vp = layout.getChildAt(0) as ViewPager2
            }
        }

        @JvmStatic fun bindViewPager(layout: StartFrameLayout) {
            initViewPager(layout)
        }
    }


}
