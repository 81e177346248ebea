/*
 * Lists ResolveInfo entries, showing each one's label and icon as loaded through the package
 * manager, and passes the tapped entry to callBack. Nothing here fills items. Code that changes it
 * must also call a RecyclerView notify method, or the list on screen will not update.
 */
package com.callevex.app.cp.adapter

import android.app.Activity
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callevex.app.cp.R

class ShareTextAdapter(context: Activity, val callBack: (ResolveInfo) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    val items = ArrayList<ResolveInfo>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a ShareTextViewHolder for every view
        // type.
        holder as ShareTextViewHolder
        val data = items[position]
        val packageManager = holder.textView.context.applicationContext.packageManager
        holder.textView.text = data.loadLabel(packageManager)
        val drawable = data.loadIcon(packageManager)
        holder.imageView.setImageDrawable(drawable)

        holder.itemView.setOnClickListener {
            callBack(data)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.app_adapter_share_text, parent, false)
        return ShareTextViewHolder(itemView)
    }
}
