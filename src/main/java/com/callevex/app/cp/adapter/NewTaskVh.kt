/*
 * Holds the views of a default task row, each found once with !!, so a missing ID throws.
 * CpTaskAdapterList fills them for each item, showing or hiding tvMoneyTwo, tv99, ivMoney, ivHot,
 * ivHead, ivMedalGold and tvDoubleCoupon according to the item's data.
 */
package com.callevex.app.cp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callevex.app.cp.R

class NewTaskVh(view: View) : RecyclerView.ViewHolder(view) {
    val tvTag: TextView = view.findViewById(R.id.m_tv_tag)!!
    val tvMoney: TextView = view.findViewById(R.id.mn_tv_money)!!//金币
    val tvMoneyTwo: TextView = view.findViewById(R.id.mn_tv_money_two)!!
    val tvName: TextView = view.findViewById(R.id.m_tv_name)!!
    val tv99: TextView = view.findViewById(R.id.m_tv_99)!!//多金币标签
    val ivIcon: ImageView = view.findViewById(R.id.m_iv_icon)!!
    val ivHot: ImageView = view.findViewById(R.id.ic_iv_hot)!!
    val ivHead: ImageView = view.findViewById(R.id.ic_iv_head)!!
    val ivMedalGold: ImageView = view.findViewById(R.id.iv_m_medal_gold)!!//金牌标识
    val viewHotBack: View = view.findViewById(R.id.m_view_hot_back)!!
    /**
     * Typed as View, not ImageView; the adapter only changes its visibility.
     */
    val ivMoney: View = view.findViewById(R.id.m_iv_99)!!
    val tvDoubleCoupon: TextView = view.findViewById(R.id.m_tv_double_coupon)!!

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
