/*
 * Hides the app's first task from the recent-apps screen through ActivityManager.
 */
package com.callevex.app.cp.dialog

import android.app.ActivityManager
import android.content.Context
import com.callevex.app.cp.manager.AppManager

object ExcludeFromRecentsAction : () -> Unit {
    override fun invoke() {
        AppManager.getContext().apply {
            try {
                val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val tasks = am.appTasks
                // An empty task list makes tasks[0] throw; the catch only prints the stack trace,
                // leaving recents unchanged.
                tasks[0].setExcludeFromRecents(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
