/*
 * Looks up a record row's icon, title, time, amount and chip text views once, when the holder is
 * built; the !! makes construction throw if the layout lacks any of these IDs.
 */
package com.callevex.app.cp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callevex.app.cp.R

/**
 * 收支记录项的视图 ViewHolder
 */
class DialogGoldRecordVH(view: View) : RecyclerView.ViewHolder(view) {
    val logo: ImageView = view.findViewById(R.id.mdg_iv_icon)!!
    val title: TextView = view.findViewById(R.id.mdg_tv_title)!!
    val time: TextView = view.findViewById(R.id.mdg_tv_time)!!
    val money: TextView = view.findViewById(R.id.mdg_tv_money)!!
    val percent: TextView = view.findViewById(R.id.mdg_tv_chip)!!
}
