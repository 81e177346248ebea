package runnables

import android.content.Context
import android.view.WindowManager
import com.callevex.app.cp.windowmanager.FullWindowManager

/**
 * A posted job picked by [index]. 6: take the "timing" overlay (FullWindowManager.startView) off
 * the screen.
 */
class IndexedRunnable(private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            6 -> try {
                FullWindowManager.startView?.let {
                    (it.context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it)
                }
                FullWindowManager.startView = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
