/*
 * A stateless singleton that opens LogQueryTimeActivity from the application context. It passes
 * TAG_TYPE set to -1 as an intent extra.
 */
package com.callevex.app.cp.dialog

import android.content.Intent
import com.callevex.app.cp.activity.LogQueryTimeActivity
import com.callevex.app.cp.manager.AppManager

internal object OpenLogQueryAction:Function0<Unit> {
    override fun invoke() {
        val context = AppManager.getContext()
        val newIntent = Intent(context, LogQueryTimeActivity::class.java)
        // Required because the application context is not an Activity and cannot start one in an
        // existing task.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        newIntent.putExtra("TAG_TYPE", -1)
        context.startActivity(newIntent)
    }
}
