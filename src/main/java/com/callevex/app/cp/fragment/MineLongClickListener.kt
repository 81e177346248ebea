/*
 * On long press, logs start-of-day values for now and for a fixed timestamp, then opens a test
 * text-entry dialog whose result goes to the fragment's showTestDialog.
 */
package com.callevex.app.cp.fragment

import com.callevex.app.base.topfun.startOfDay
import android.view.View
import com.callevex.app.cp.dialog.TestEditTextDialog
import logging.AppLog

class MineLongClickListener(private val fragment: CpMineFragment): View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val morning0 = System.currentTimeMillis()
        val morning: Long = startOfDay()
        val morning1: Long = startOfDay(morning0)
        val morning2: Long = startOfDay(1624258800000L)
        AppLog.log("getTimeMorning:$morning")
        AppLog.log("getTimeMorningForTimestamp:$morning1")
        AppLog.log("getTimeMorningForTimestamp2:$morning2")
        TestEditTextDialog(fragment.requireActivity(),view,fragment::showTestDialog).show()
        // Returning false leaves the long click unconsumed, so the view may also treat the press
        // as a click.
        return false
    }

}
