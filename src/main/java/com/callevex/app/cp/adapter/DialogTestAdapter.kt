/*
 * Shows each DialogTestData entry as one text row titled from the entry. Tapping the text logs the
 * click when debug logging is on, then runs the entry's callback if it has one. Callers fill items
 * directly, and nothing here notifies the adapter of changes.
 */
package com.callevex.app.cp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callevex.app.cp.R
import com.callevex.app.cp.manager.AppManager
import logging.AppLog

/**
 * A list of test entries whose click runs the entry's callback.
 */
class DialogTestAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<DialogTestData>()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_dialog_test, parent, false)
        return DialogTest(view)
    }

    /**
     * The cast throws ClassCastException for any holder that is not a DialogTest, which is the
     * only holder type onCreateViewHolder builds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DialogTest
        val data: DialogTestData = items[position]

        val titel = data.title
        holder.textView.text = titel
        holder.textView.setOnClickListener {
            // The item is read again at click time from the position captured at bind; a null
            // callback does nothing.
            val item = items[position]
            if (AppManager.isDebugLog) {
                AppLog.log("click:${it.id},${item.title}")
            }
            item.callback?.invoke()
        }
    }
}
