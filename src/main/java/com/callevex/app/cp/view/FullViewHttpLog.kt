package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import com.callevex.app.base.topfun.formatTimestamp
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.HttpLogData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debug overlay over the whole screen: the HTTP calls of the last few minutes, newest first, one
 * line each (time, error code, address). While attached it reloads them from the http_log_table
 * every two seconds through FullViewHttpLogTask. It lets touches through to what lies below.
 */
@Keep
class FullViewHttpLog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var scope: CoroutineScope? = null
    private val firstTask = FullViewHttpLogTask(this, 0)
    private val repeatTask = FullViewHttpLogTask(this, 1)

    init {
        setBackgroundColor(0x99000000.toInt())
        setTextColor(0xFFFFFFFF.toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
        typeface = Typeface.MONOSPACE
        isClickable = false
        isFocusable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = MainScope()
        post(firstTask)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(firstTask)
        removeCallbacks(repeatTask)
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    /** Does nothing while detached. A failed query shows its error in place of the list. */
    fun refreshLog() {
        val scope = scope ?: return
        scope.launch {
            val now = System.currentTimeMillis()
            text = try {
                val logs = withContext(Dispatchers.IO) {
                    // logId is the request time; the end of the range is exclusive.
                    DaoBase.getInstance().daoHttpLog().queryLogsBetween(now - WINDOW_MS, now + 1)
                }
                logs.sortedByDescending { it.logId }.take(MAX_LINES).joinToString("\n") { line(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.toString()
            }
            postDelayed(repeatTask, REFRESH_MS)
        }
    }

    private fun line(log: HttpLogData): String =
        "${formatTimestamp(log.logId).substringAfter(' ')} ${log.errorCode ?: "-"} ${log.url}"

    companion object {
        private const val WINDOW_MS = 5 * 60 * 1000L
        private const val REFRESH_MS = 2000L
        private const val MAX_LINES = 40

        @JvmStatic
        fun refreshLog(view: FullViewHttpLog) {
            view.refreshLog()
        }
    }
}
