/*
 * Holds the views of one guide page: a progress view, a bottom button, a back button, a title and
 * a content text. Each view is looked up once at construction with !!, so a missing ID throws.
 */
package com.callevex.app.cp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callevex.app.cp.R
import com.callevex.app.cp.view.GuideProgressVew

class GuideViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    companion object {
        const val DEFAULT_PROGRESS = 0
    }

    /**
     * 进度条
     */
    val progressView: GuideProgressVew = rootView.findViewById(R.id.guide_progress_view)!!

    /**
     * 底部按钮
     */
    val bottomButton: View = rootView.findViewById(R.id.guide_bt_bottom)!!

    /**
     * 返回按钮
     */
    val backButton: ImageView = rootView.findViewById(R.id.guide_iv_back)!!

    /**
     * 引导标题
     */
    val titleView: TextView = rootView.findViewById(R.id.guide_tv_title)!!

    /**
     * 引导内容文字
     */
    val contentView: TextView = rootView.findViewById(R.id.guide_tv_content)!!
}
