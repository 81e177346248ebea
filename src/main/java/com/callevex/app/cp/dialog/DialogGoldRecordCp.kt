/*
 * A full-screen dialog that shows a short list of reward records fetched from the server, with a
 * collapse animation for closing. When shown, it stretches the window over the whole screen,
 * offsets its content to a given screen position, shows a loader, posts GoldRecordAnimStarter, and
 * loads records after delayMillis. The request result picks between the record list and an empty
 * view. onResult gets true when the dialog is shown and false on every dismiss, and
 * dismissAnimated collapses the content before cancelling.
 */
package com.callevex.app.cp.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpWebViewActivity
import com.callevex.app.cp.adapter.CpDialogGoldRecordAdapter
import com.callevex.app.cp.databinding.AppDialogGoldRecordBinding
import com.callevex.app.cp.enpty.BaseRewardRecordData
import com.callevex.app.cp.enpty.CpRewardRecordData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.H5Url
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import app.display.DisplayUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog

/**
 * viewRootRect is a screen y coordinate in pixels: the content's top margin becomes viewRootRect
 * minus the measured screen y of actionText.
 */
class DialogGoldRecordCp(context: Context, var viewRootRect: Int, val onResult: ((Boolean) -> Unit)?) :
    ScopedDialog(context, R.style.DialogFullscreenTheme) {
    companion object {
        const val defaultValue = 0
    }

    var binding: AppDialogGoldRecordBinding? = null
    var animatorSet: AnimatorSet? = null
    var adapter: CpDialogGoldRecordAdapter? = null
    /**
     * Used both as the wait before loading data and as the collapse animation's duration.
     */
    val delayMillis: Long = 500

    /**
     * Both animators are cancelled first, so their update listeners stop changing the layout once
     * the dialog is gone. Every close path ends here, including cancel() from dismissAnimated.
     */
    override fun dismiss() {
        //中断动画
        animatorSet?.cancel()
        closeAnimator?.cancel()
        onResult?.invoke(false)
        super.dismiss()
    }

    /**
     * Stays 0 until the first show measures actionText. Later shows skip the measurement and keep
     * the margins already set.
     */
    var statusBarHeight = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogGoldRecordBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // If loadMainScope() returns null, the click does nothing. Otherwise it opens the record
        // page and then dismisses.
        binding?.delayedClickText?.setOnClickListener {
            loadMainScope()?.launch {
                val context = context
                val schema = H5Url.loadH5Record()
                CpWebViewActivity.Launcher.start(context,schema)
                dismiss()
            }
        }
        // Closes with the collapse animation rather than immediately.
        binding?.actionText?.setOnClickListener {
            dismissAnimated()
        }
    }

    override fun show() {
        super.show()
        onResult?.invoke(true)
        val context = context
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 1. 获取 Window 窗口对象
        val window: Window = window!!

        // 2. 获取布局参数 (WindowManager.LayoutParams)
        val layoutParams = window.attributes

        // 3. 配置全屏参数
        layoutParams?.apply {
            // 展开宽度，占满整个屏幕宽度
            width = WindowManager.LayoutParams.MATCH_PARENT

            // 展开高度，占满整个屏幕高度
            height = WindowManager.LayoutParams.MATCH_PARENT

            gravity = Gravity.TOP
        }

        //4. 应用参数到窗口
        if (layoutParams != null) window.attributes = layoutParams
        //5.应用自定义的动画
        window.setWindowAnimations(R.style.DialogFullscreenTheme)
        AppLog.log("statusBarHeight-statusBarHeight:${DisplayUtils.getStatusBarHeight(AppManager.getContext())}")
        AppLog.log("statusBarHeight-viewRootRect:$viewRootRect")
        // Margins were applied on an earlier show, so only the loader, the animation and the data
        // load are repeated.
        if (statusBarHeight > 0) {
            showLoading()
            // Posting waits until unitsLayout has been laid out before the animation starts.
            binding?.unitsLayout?.post(GoldRecordAnimStarter(binding?.unitsLayout!!, this))
            // The nested launch starts loading delayMillis (500 ms) after the opening animation is
            // posted.
            loadMainScope()?.launch {
                delay(delayMillis)
                loadMainScope()?.launch {
                    loadData()
                }
            }
            return
        }
        // Posting waits for layout so getLocationOnScreen returns actionText's real position.
        binding?.actionText?.post {

            val location = IntArray(2)
            binding?.actionText?.getLocationOnScreen(location)
            AppLog.log("statusBarHeight-loc:${location[1]}")
            statusBarHeight = location[1]
            val s = statusBarHeight//状态栏高度
            val e = viewRootRect// 像素高度
            // Example: viewRootRect 300 and actionText at y 80 give a topMargin of 220, applied to
            // both views so they move together.
            val top = e - s// 计算顶部间距
            val layoutParams = binding?.unitsLayout?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = top
            binding?.unitsLayout?.layoutParams = layoutParams

            val layoutParams2 = binding?.actionText?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.topMargin = top
            binding?.actionText?.layoutParams = layoutParams2
            showLoading()
            binding?.unitsLayout?.post(GoldRecordAnimStarter(binding?.unitsLayout!!, this))
            loadMainScope()?.launch {
                delay(delayMillis)
                loadMainScope()?.launch {
                    loadData()
                }
            }

        }
    }

    /**
     * Kept so that repeated close taps are ignored while it runs, and so dismiss can cancel it.
     */
    var closeAnimator: Animator? = null
    //关闭动画
    fun dismissAnimated() {
        // With no view to animate, the dialog closes at once.
        if (binding?.unitsLayout == null) {
            dismiss()
            return
        }
        animatorSet?.let {
            if (it.isRunning)
                it.cancel()
        }
        // A second tap during the collapse changes nothing.
        closeAnimator?.let {
            if (it.isRunning)
                return
        }
        val managerGather = AnimatorSet()
        // Animates from the current height down to 0. For example, a height of 600 shrinks to 0
        // over 500 ms.
        val managerGather1 = intArrayOf(binding?.unitsLayout!!.height, 0)
        val m = ValueAnimator.ofInt(*managerGather1)
        m.addUpdateListener { animation ->
            // 按动画值收起内容高度
            val params = binding?.unitsLayout?.layoutParams ?: return@addUpdateListener
            params.height = animation.animatedValue as Int
            binding?.unitsLayout?.layoutParams = params
        }
        m.duration = delayMillis
        managerGather.play(m)
        // Once the animation ends, cancel() closes the dialog through dismiss, which reports false
        // to onResult.
        managerGather.addListener(GoldRecordAnimatorListener(this) {
            cancel()
        })
        closeAnimator = managerGather
        managerGather.start()
    }


    /**
     * Requests up to six records. Records switch to contentLayout, and an empty list, an error
     * block or an exception switches to the empty view. The finally block hides the loader on
     * every path.
     */
    private suspend fun loadData() {
        try {
            showLoading()
            // 构造请求参数
            val url = "https://s.example/gx/reh/v1"
            val requestBody = loadRequestBody(loadJSONObject().apply {
                put("limit", "6")
            })
            val result = postCall(
                url,
                requestBody,
                BaseRewardRecordData::class.java
            )
            if (result.success) {
                val records = result.value?.data
                if (records.isNullOrEmpty()) {
                    //无数据
                    showEmptyState()
                } else {
                    //有数据记录 有数据哟啊展示
                    binding?.listContainer?.visibility = View.GONE
                    binding?.contentLayout?.visibility = View.VISIBLE

                    // 更新 RecyclerView 数据和 adapter
                    updateRecords(records)
                }
            }
            // The block passed here also switches to the empty view.
            result.loadError {
                showEmptyState()
            }

        } catch (e: Exception) {
            // Any exception from building the request or from the call also ends in the empty
            // view.
            e.printStackTrace()
            showEmptyState()
        } finally {
            hideLoading()
        }
    }

    private fun hideLoading() {
        binding?.loadingLayout?.visibility = View.GONE
    }

    /**
     * Hides both the list and the empty view so only the loader is visible. It is called from show
     * and again from loadData with no harm.
     */
    fun showLoading() {
        binding?.loadingLayout?.visibility = View.VISIBLE
        binding?.listContainer?.visibility = View.GONE
        binding?.contentLayout?.visibility = View.GONE
    }

    /**
     * listContainer serves as the no-records view, and contentLayout is hidden while it shows.
     */
    private fun showEmptyState() {
        binding?.listContainer?.visibility = View.VISIBLE
        binding?.contentLayout?.visibility = View.GONE
    }

    /**
     * The first call creates the adapter and attaches it along with a layout manager. Later calls
     * replace the adapter's records in place and redraw with notifyDataSetChanged.
     */
    private fun updateRecords(records: ArrayList<CpRewardRecordData>) {
        var adapter = adapter
        if (adapter != null) {
            // 已有adapter，更新数据
            adapter.records.clear()
            adapter.records.addAll(records)
            adapter.notifyDataSetChanged()
        } else {
            // 没有adapter，创建新的
            adapter = CpDialogGoldRecordAdapter(context)
            adapter.records.clear()
            adapter.records.addAll(records)
            this.adapter = adapter

            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that content changes don't alter its own size.
            binding?.recyclerView?.setHasFixedSize(true)
            binding?.recyclerView?.adapter = this.adapter
        }
    }


}
