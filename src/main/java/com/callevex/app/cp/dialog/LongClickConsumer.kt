/*
 * Consumes every long click by returning true, so no further long-click handling runs.
 */
package com.callevex.app.cp.dialog

import android.view.View

class LongClickConsumer(private val owner: AppUpdateDialog) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
