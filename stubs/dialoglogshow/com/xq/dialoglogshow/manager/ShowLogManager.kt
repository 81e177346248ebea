// Stand-in for com.xq.dialoglogshow's ShowLogManager (the in-app log overlay; no registry serves the
// library). start() puts a small "LOG" button on screen: in an overlay window when the app may draw
// over other apps, otherwise on each activity from its next onResume. The button opens a panel
// whose tabs list what the IShowLoadDataCallback loads: the HTTP calls of one day (with the day
// before and after), key-values, user info, the other stores and pushes. Loading runs on the
// executor given to start(); a failed load shows its error as the only row.
package com.xq.dialoglogshow.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.xq.dialoglogshow.IShowLoadDataCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor

class ShowLogManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: IShowLoadDataCallback? = null
    private var application: Application? = null
    private var executor: Executor? = null

    /** Set while the views live in overlay windows; otherwise they live in [activity]'s decor view. */
    private var windowManager: WindowManager? = null
    private var activity: Activity? = null
    private var button: View? = null
    private var panel: Panel? = null
    private var tab = 0
    private var dayStart = midnight(System.currentTimeMillis(), 0)

    fun setDataCallback(callback: IShowLoadDataCallback?) {
        this.callback = callback
    }

    /** A second start before stop only replaces the executor. */
    fun start(application: Application, executor: Executor) {
        this.executor = executor
        if (this.application != null) return
        this.application = application
        if (Settings.canDrawOverlays(application)) {
            windowManager = application.getSystemService(WindowManager::class.java)
            showButton(application)
        } else {
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    fun stop() {
        application?.unregisterActivityLifecycleCallbacks(this)
        application = null
        removeViews()
        windowManager = null
        activity = null
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
        showButton(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.activity === activity) {
            removeViews()
            this.activity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private fun showButton(context: Context) {
        val view = TextView(context).apply {
            text = "LOG"
            setTextColor(Color.WHITE)
            setBackgroundColor(0xCC333333.toInt())
            setPadding(dp(context, 10), dp(context, 8), dp(context, 10), dp(context, 8))
            setOnClickListener { if (panel == null) openPanel(it.context) else closePanel() }
        }
        button = view
        add(view, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
    }

    private fun openPanel(context: Context) {
        val p = Panel(context)
        panel = p
        add(p.root, context.resources.displayMetrics.heightPixels * 2 / 3, Gravity.BOTTOM)
        select(tab)
    }

    private fun closePanel() {
        remove(panel?.root)
        panel = null
    }

    private fun removeViews() {
        closePanel()
        remove(button)
        button = null
    }

    /** The width is the whole screen for the panel, else wrap_content like the height. */
    private fun add(view: View, height: Int, gravity: Int) {
        val width = if (height == ViewGroup.LayoutParams.WRAP_CONTENT) height else ViewGroup.LayoutParams.MATCH_PARENT
        val wm = windowManager
        if (wm != null) {
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            }
            val params = WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
            params.gravity = gravity
            wm.addView(view, params)
        } else {
            (activity?.window?.decorView as? ViewGroup)?.addView(view, FrameLayout.LayoutParams(width, height, gravity))
        }
    }

    private fun remove(view: View?) {
        val parent = view?.parent ?: return
        val wm = windowManager
        if (wm != null) wm.removeView(view) else (parent as ViewGroup).removeView(view)
    }

    /** Shows tab [index] and loads its rows on the executor; a result for a tab or day no longer shown is dropped. */
    private fun select(index: Int) {
        val p = panel ?: return
        tab = index
        p.dayBar.visibility = if (index == 0) View.VISIBLE else View.GONE
        p.day.text = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(dayStart))
        p.status.text = "Loading…"
        p.rows.clear()
        p.adapter.notifyDataSetChanged()
        val callback = callback
        val from = dayStart
        executor?.execute {
            var failed = false
            val rows = try {
                load(callback, index, from)
            } catch (e: Throwable) {
                failed = true
                listOf(e.toString())
            }
            mainHandler.post {
                if (panel === p && tab == index && dayStart == from) {
                    p.rows.addAll(rows)
                    p.adapter.notifyDataSetChanged()
                    p.status.text = if (failed) "Load failed" else "${rows.size} rows"
                }
            }
        }
    }

    private fun load(callback: IShowLoadDataCallback?, index: Int, from: Long): List<String> {
        callback ?: return listOf("No data callback set")
        return when (index) {
            0 -> callback.loadHttpLog(from, midnight(from, 1)).map {
                "${time(it.time)}  ${it.code ?: "-"}  ${it.url}\n${it.content}"
            }
            1 -> callback.loadKeyValue().map { it.content.orEmpty() }
            2 -> callback.loadUserInfo().map { it.content.orEmpty() }
            3 -> callback.loadRestData().map { it.content.orEmpty() }
            else -> callback.loadPush().map { "${time(it.time)}\n${it.content}" }
        }
    }

    private inner class Panel(context: Context) {
        val rows = ArrayList<String>()
        val adapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                (super.getView(position, convertView, parent) as TextView).apply {
                    textSize = 11f
                    setTextColor(Color.BLACK)
                }
        }
        val day = TextView(context)
        val status = TextView(context)
        val dayBar = LinearLayout(context)
        val root = LinearLayout(context)

        init {
            root.orientation = LinearLayout.VERTICAL
            root.setBackgroundColor(Color.WHITE)
            val tabs = LinearLayout(context)
            TABS.forEachIndexed { index, name -> tabs.addView(action(context, name) { select(index) }) }
            tabs.addView(action(context, "Close") { closePanel() })
            root.addView(HorizontalScrollView(context).apply { addView(tabs) })
            dayBar.addView(action(context, "<") { dayStart = midnight(dayStart, -1); select(0) })
            dayBar.addView(day)
            dayBar.addView(action(context, ">") { dayStart = midnight(dayStart, 1); select(0) })
            dayBar.gravity = Gravity.CENTER_VERTICAL
            root.addView(dayBar)
            status.setPadding(dp(context, 8), 0, 0, 0)
            root.addView(status)
            root.addView(ListView(context).apply { adapter = this@Panel.adapter },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private fun action(context: Context, name: String, onClick: () -> Unit) = TextView(context).apply {
        text = name
        setTextColor(Color.BLUE)
        setPadding(dp(context, 10), dp(context, 8), dp(context, 10), dp(context, 8))
        setOnClickListener { onClick() }
    }

    companion object {
        private val TABS = listOf("HTTP", "K-V", "User", "Rest", "Push")
        private val INSTANCE by lazy { ShowLogManager() }

        @JvmStatic
        fun getInstance(): ShowLogManager = INSTANCE

        private fun dp(context: Context, value: Int) = (value * context.resources.displayMetrics.density).toInt()

        private fun time(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))

        /** Local midnight of the day [days] days after the day of [millis]. */
        private fun midnight(millis: Long, days: Int): Long = Calendar.getInstance().run {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, days)
            timeInMillis
        }
    }
}
