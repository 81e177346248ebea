/*
 * Holds the amount, name and icon views of a lucky task row, each found once with !!, so a missing
 * ID throws.
 */
package com.callevex.app.cp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callevex.app.cp.R

class NewTaskVhLuck(view: View) : RecyclerView.ViewHolder(view) {
    val tvMoney: TextView = view.findViewById(R.id.mn_tv_money)!!
    val tvName: TextView = view.findViewById(R.id.m_tv_name)!!
    val ivIcon: ImageView = view.findViewById(R.id.m_iv_icon)!!

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
