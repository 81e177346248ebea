/*
 * An image view that the user scratches away with a finger: each drag segment is stored in pts and
 * drawn with a DST_OUT paint inside a saved layer, which clears those strokes from the image. When
 * the finger lifts, calculateArea1 runs on a background coroutine. It renders this view and
 * moneyView into bitmaps and checks whether every non-black pixel of moneyView lies over a fully
 * erased spot. Once it does, success sets completeScratch, which stops further touch handling, and
 * a circle grows from the centre to erase the rest. reset clears the strokes and the flag so the
 * card can be scratched again.
 */
package com.callevex.app.cp.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import logging.AppLog
import com.callevex.app.base.topfun.dpToPxFloat
import com.callevex.app.base.topfun.showToast
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

@Keep
class ScratchOffViewManual @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Offscreen copy of this view's rendering, rebuilt on every check and compared pixel by pixel;
     * recycled on detach.
     */
    private var completeCanvas: Canvas? = null
    private var completeBitmap: Bitmap? = null
    private var job: Job? = null
    private val paint: Paint = Paint()
    private val mXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    /**
     * 手指腹部的宽度，就是我们在屏幕上擦除的宽度
     */
    private var fingerWidth = dpToPxFloat(20f)
    /**
     * Flat list of line segments for Canvas.drawLines, four floats per segment (x0, y0, x1, y1).
     * It is guarded by its own monitor because onDraw, also reached from the background check
     * through draw, reads it while touch events add to it.
     */
    private val pts: ArrayList<Float> = ArrayList()         //记录划过的点
    private var downX = 0f
    private var downY = 0f                                  //记录第一次按下的点
    private var moveX = 0f
    private var moveY = 0f
    private var moneyBitmap: Bitmap? = null
    private var moneyCanvas: Canvas? = null
    /**
     * Set by the owner; the check returns early while it is null, and its drawn pixels define the
     * area that must be scratched.
     */
    var moneyView: View? = null
    private var animatior: ValueAnimator? = null
    /**
     * Current radius of the success circle, updated by the animator.
     */
    private var radius = 0f
    /**
     * Written from the background check and read on the UI thread in onTouchEvent and onDraw,
     * hence volatile.
     */
    @Volatile
    private var completeScratch: Boolean = false

    private fun calculateArea() {
        job?.cancel()
        if (completeScratch) {
            return
        }
        job = GlobalScope.launch {
            completeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            completeCanvas = Canvas(completeBitmap!!)
            val canvas = completeCanvas ?: return@launch
            draw(canvas)
            val money = moneyView ?: return@launch
            val marginStart = (money.x - x).toInt()
            val top = (money.y - y).toInt()
            val w = money.width
            val h = money.height
            val totalCount = w * h
            val pix = IntArray(totalCount)
            completeBitmap?.getPixels(pix, 0, w, marginStart, top, w, h)
            var pixCount = 0

            AppLog.log("总数：${totalCount}")
            for (i in 0 until totalCount) {
                val p = pix[i]
                try {
                    if (!isActive) {
                        AppLog.log("计算被取消")
                        return@launch
                    }
                    val b = Color.blue(p)
                    val g = Color.green(p)
                    val r = Color.red(p)
                    if (b == 0 && g == 0 && r == 0) {
                        pixCount++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AppLog.log("pixCount:$pixCount,allCount：$totalCount")
            if (totalCount - pixCount < 20) {
                showToast("刮卡成功")
                //文字填充成功，刮卡完毕
                completeScratch = true
                showAnimationSuccess()
            }
        }
    }

    /**
     * Cancels any running check before clearing the flag so a late result cannot mark the fresh
     * card as done, then restores full opacity and redraws without strokes.
     */
    fun reset() {
        job?.cancel()
        completeScratch = false
        synchronized(pts) { pts.clear() }
        alpha = 1f
        postInvalidate()
    }





    /**
     * Only the latest release's check survives: the previous job is cancelled first, and the loop
     * polls isActive so cancellation stops it between pixels.
     */
    private fun calculateArea1() {
        job?.cancel()
        if (completeScratch) {
            return
        }
        job = GlobalScope.launch(CoroutineName("ScratchOffViewManual-calculateArea1")) {
            try {
                if (moneyView==null){
                    return@launch
                }
                completeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                completeCanvas = Canvas(completeBitmap!!)
                if (completeBitmap==null || completeCanvas==null){
                    return@launch
                }
                // draw renders the view through onDraw, so the bitmap holds the image with the
                // current strokes already cut out.
                draw(completeCanvas!!)
                //获取图片颜色信息
                val intColor = loadMoneyView()
                AppLog.log("intColor:${intColor.size}")
                // An empty list, from a moneyView with no non-black pixels or from a failed load,
                // counts as fully scratched.
                if (intColor.isEmpty()) {
                    AppLog.log("intColor->空")
                    success()
                    return@launch
                }
                var flag = true
                for (list in intColor) {
                    if (!isActive){
                        AppLog.log("计算被取消")
                        return@launch
                    }
                    // Each point is in moneyView's parent coordinates, and subtracting this view's
                    // x and y maps it into completeBitmap; e.g. a point at 45 with this view at x
                    // 10 reads column 35. Pixels fully cleared by DST_OUT read back as zero in
                    // every colour channel.
                    val pixel = completeBitmap!!.getPixel((list[0]-x).toInt(), (list[1]-y).toInt())
                    val b = Color.blue(pixel)
                    val g = Color.green(pixel)
                    val r = Color.red(pixel)
                    // Any pixel that still has colour marks the card as not yet scratched.
                    if (!(b == 0 && g == 0 && r == 0)) {
                        flag = false
                    }
                }
                if (flag) {
                    success()
                } else {
                    AppLog.log("刮卡未完成")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Renders moneyView into its own bitmap and returns, for each pixel whose RGB is not all zero,
     * its position offset by moneyView's x and y, visiting pixels column by column. Any exception
     * yields an empty list, which calculateArea1 treats as success.
     */
    private fun loadMoneyView(): List<IntArray> {
        try {
            val intColor: MutableList<IntArray> = ArrayList()
            val moneyView = moneyView!!
            moneyBitmap = Bitmap.createBitmap(moneyView.width, moneyView.height, Bitmap.Config.ARGB_8888)
            moneyCanvas = Canvas(moneyBitmap!!)
            moneyView.draw(moneyCanvas!!)
            for (x in 0 until moneyBitmap!!.width) {
                for (y in 0 until moneyBitmap!!.height) {
                    val pixel = moneyBitmap!!.getPixel(x, y) //获取像素位图
                    val b = Color.blue(pixel)
                    val g = Color.green(pixel)
                    val r = Color.red(pixel)
                    if (b != 0 || g != 0 || r != 0) {
                        val list = intArrayOf((x + moneyView.x).toInt(), (y + moneyView.y).toInt())
                        intColor.add(list)
                    }
                }
            }
            return intColor
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Negative widths are clamped to zero before being applied to the stroke paint.
     */
    private fun setFingerWidth(fingerWidth: Float) {
        var fingerWidth = fingerWidth
        fingerWidth = max(fingerWidth, 0f)
        this.fingerWidth = fingerWidth
        paint.strokeWidth = this.fingerWidth
        postInvalidate()
    }

    /**
     * success can run on a background coroutine, so the animator is started through post on the UI
     * thread.
     */
    private fun showAnimationSuccess() {
        post { startSuccessAnimation() }
    }

    private fun startSuccessAnimation() {
        // The circle is drawn with the same DST_OUT paint, so FILL makes it erase a solid disc
        // rather than a ring.
        paint.style = Paint.Style.FILL
        if (animatior != null) {
            animatior!!.cancel()
        }
        // Animates from zero to half the diagonal, the distance from the centre to a corner, so
        // the disc ends up covering the whole view; e.g. 300 by 400 gives a diagonal of 500 and a
        // final radius of 250.
        animatior = ValueAnimator.ofFloat(0f, sqrt(width.toDouble().pow(2.0) + height.toDouble().pow(2.0)).toFloat() * 0.5f)
        animatior!!.addUpdateListener { onSuccessAnimationUpdate(it) }
        animatior!!.duration = 600
        animatior!!.start()
        AppLog.log("showAnimation.start")
    }



    fun onSuccessAnimationUpdate(animation: ValueAnimator) {
        radius = animation.animatedValue as Float
        postInvalidate()
        AppLog.log("postInvalidate:$radius")
    }

    /**
     * Asks the parent not to intercept, so scrolling containers do not take the drag away while
     * scratching.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //完成事件分发 拦截滑动冲突
        this.parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Releases the check bitmap, stops any running check and jumps the animation to its end before
     * detaching.
     */
    override fun onDetachedFromWindow() {
        try {
            completeBitmap?.recycle()
            completeBitmap = null
            job?.cancel()
            animatior?.end()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Draws the image into a separate layer so the DST_OUT strokes and circle clear only this
     * view's pixels, leaving whatever lies beneath the view visible once the layer is merged back.
     */
    override fun onDraw(canvas: Canvas) {
        // 利用离屏绘图，将线和背景都绘制在离屏 Bitmap 上
        val layer = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        super.onDraw(canvas)
        // The xfermode is set only for the strokes and circle and cleared afterwards, so the image
        // itself draws normally on the next pass.
        paint.xfermode = mXfermode
        // 画随着手指移动的点
        canvas.drawLines(synchronized(pts) { pts.toFloatArray() }, paint)
        // After success the growing circle clears the remaining surface.
        if (completeScratch) {
            canvas.drawCircle(width * 0.5f, height * 0.5f, radius, paint)
        }
        // 将上面绘制的内容还原到 canvas 上
        paint.xfermode = null
        canvas.restoreToCount(layer)
    }

    /**
     * Consumes every event; after completion, touches are swallowed without recording strokes.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (completeScratch) {
            return true
        }
        if (event == null) {
            return true
        }

        when (event.action) {
            // DOWN only records the starting point; nothing is drawn until the finger moves.
            MotionEvent.ACTION_DOWN  -> { //记录开始的点
                downX = event.x
                downY = event.y
                moveX = event.x
                moveY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Each move appends a segment from the previous point to the new one; e.g. down at
                // (10,10) then a move to (15,12) adds 10, 10, 15, 12. The lock keeps onDraw from
                // copying a half-written segment.
                synchronized(pts) {
                    pts.add(moveX)
                    pts.add(moveY)
                    moveX = event.x
                    moveY = event.y
                    pts.add(moveX)
                    pts.add(moveY)
                }
                //重新绘制
                postInvalidate()
            }

            // The area check runs once per release or cancel, not on every move.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //计算擦除区域
                calculateArea1()
            }

        }


        return true
    }



    /**
     * Marks the card complete and starts the clearing animation; it is called from the background
     * check.
     */
    fun success() {
        AppLog.log("刮卡成功----")
        showToast("刮卡成功")
        completeScratch = true
        showAnimationSuccess()
    }

    /**
     * Round-capped, anti-aliased strokes of fingerWidth give a smooth erasing trail.
     */
    init {
        reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = fingerWidth
        paint.strokeCap = Paint.Cap.ROUND
    }
}
