/*
 * Drives a fixed three-page onboarding list in which each page gets its own background colour,
 * image, title and body text, plus a progress bar covering one third of the track. The page index
 * picks both the content and the progress segment. Tapping the bottom button reports that index to
 * the callback supplied by the host.
 */
package com.callevex.app.cp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.callevex.app.R

class CpGuideAdapter(
    private val context: Context,
    private val callback: (Int) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.cp_guide_item, parent, false)
        return GuideViewHolder(inflate)
    }

    /**
     * There are always three pages, and onBindViewHolder treats any position beyond 1 as the third
     * page.
     */
    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as GuideViewHolder
        val contentView = holder.contentView
        val titleView = holder.titleView
        val backButton = holder.backButton
        val rootView = holder.rootView
        // Positions 0 and 1 pick the first two content sets, and else covers position 2.
        when (position) {
            0 -> {
                val color = ContextCompat.getColor(context, R.color.cp_guide_one)
                rootView.setBackgroundColor(color)
                backButton.load(R.drawable.cp_main_guide_one)
                titleView.setText(R.string.cp_guide_one_title)
                contentView.setText(R.string.cp_guide_one_content)
            }
            1 -> {
                val color = ContextCompat.getColor(context, R.color.cp_guide_two)
                rootView.setBackgroundColor(color)
                backButton.load(R.drawable.cp_main_guide_two)
                titleView.setText(R.string.cp_guide_two_title)
                contentView.setText(R.string.cp_guide_two_content)
            }
            else -> {
                val color = ContextCompat.getColor(context, R.color.cp_guide_three)
                rootView.setBackgroundColor(color)
                backButton.load(R.drawable.cp_main_guide_three)
                titleView.setText(R.string.cp_guide_three_title)
                contentView.setText(R.string.cp_guide_three_content)
            }
        }

        // Each page fills its own third, so the segments meet end to start: position 0 spans 0 to
        // 0.33, position 1 spans 0.33 to 0.66, and position 2 spans 0.66 to 1.
        val start: Float
        val end: Float
        when (position) {
            0 -> {
                start = 0F
                end = 0.33F
            }
            1 -> {
                start = 0.33F
                end = 0.66F
            }
            else -> {
                start = 0.66F
                end = 1F
            }
        }
        val progressView = holder.progressView
        progressView.setProgressStart(start)
        progressView.setProgressEnd(end)
        // Forces a redraw so the new start and end show on recycled views.
        progressView.invalidate()
        // Captures the bound position, so the host callback receives 0, 1 or 2.
        val listener = View.OnClickListener { callback.invoke(position) }
        val buttonBottom = holder.bottomButton
        buttonBottom.setOnClickListener(listener)
    }
}
