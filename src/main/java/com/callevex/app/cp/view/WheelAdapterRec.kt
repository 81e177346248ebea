/*
 * Shows a list of strings as fixed-height text rows in a RecyclerView. Rows come from viewCreator
 * when it returns a view; otherwise a default white, centered, 33dp text view is made at
 * itemHeight pixels. Binding only sets the text.
 */
package com.callevex.app.cp.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.app.cp.utils.AppFonts

class WheelAdapterRec(
    private val context: Context,
    private val itemHeight: Int,
    private val viewCreator: ((Int) -> TextView?)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Count and binding read this list directly, so RecyclerView sees changes only after an
     * adapter notify call.
     */
    val items: MutableList<String> = ArrayList()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WheelViewHolder).itemView.apply {
            this as TextView
            text = items[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WheelViewHolder(viewCreator?.invoke(itemHeight) ?: TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33F)
            gravity = Gravity.CENTER
            typeface = AppFonts.primaryFont
        })
    }

}
