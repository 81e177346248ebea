/*
 * Shows the reward row from WindowViewBuilder as a short custom toast pinned to the top edge;
 * toasts are shown on the main thread.
 */
package com.callevex.app.cp.windowmanager

import android.content.Context
import android.view.Gravity
import android.widget.Toast

fun showMoneyToast(context: Context, money: String, avatar: String) {
    val toast = Toast(context)
    toast.view = WindowViewBuilder.createRewardRow(context,money,avatar)
    toast.setGravity(Gravity.TOP, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}
