/*
 * Holds the views of one task row, looked up once by id when the holder is created, so binding
 * code can reach them without repeated searches.
 */
package com.callevex.app.cp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.app.R
import com.callevex.app.cp.view.GradualChangeTextView

class CpNewTaskDouble(view: View): RecyclerView.ViewHolder(view) {

    companion object {
        const val INITIAL_VALUE = 0
    }
    /**
     * Each lookup uses !!, so the inflated layout must contain every one of these ids, or
     * construction throws a NullPointerException.
     */
    val tagText = view.findViewById<TextView>(R.id.bottom_tag_text)!!
    /**
     * This view is typed as GradualChangeTextView instead of a plain TextView, so binding code can
     * use that class's own methods.
     */
    val moneyText = view.findViewById<GradualChangeTextView>(R.id.bottom_text_money)!!
    val doubleMoneyText = view.findViewById<TextView>(R.id.double_text)!!
    val nameText = view.findViewById<TextView>(R.id.bottom_text_name)!!
    val text99 = view.findViewById<TextView>(R.id.text_time)!!
    val iconImage = view.findViewById<ImageView>(R.id.bottom_text_icon)!!
    val doubleTimeImage = view.findViewById<ImageView>(R.id.double_time)!!
    val hotText = view.findViewById<TextView>(R.id.hot_text)!!
    val headImage = view.findViewById<ImageView>(R.id.bottom_text_avatar)!!
    val goldMedalImage = view.findViewById<ImageView>(R.id.gold_medal_two_eyes)!!
    val hotBackground = view.findViewById<View>(R.id.view_hit)!!
    val couponText = view.findViewById<TextView>(R.id.bottom_coupon)!!
}
