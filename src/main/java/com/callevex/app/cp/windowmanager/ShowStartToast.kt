/*
 * Shows the title row holding startMessage as a short custom toast at the top of the screen, with
 * no x or y offset.
 */
package com.callevex.app.cp.windowmanager

import android.content.Context
import android.view.Gravity
import android.widget.Toast

fun showStartToast(context: Context, startMessage: String) {
    val toast = Toast(context)
    toast.view = WindowViewBuilder.createTitleRow(context, startMessage)
    toast.setGravity(Gravity.TOP, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}
