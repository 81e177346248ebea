package com.callevex.app.cp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callevex.app.cp.R
import com.callevex.app.cp.manager.AppManager

/**
 * A list of test entries whose click opens a screen or popup chosen by the entry's type.
 */
class DialogTestAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this list does not notify the adapter; callers must refresh it themselves.
     */
    val items = ArrayList<DialogTestData>()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_dialog_test, parent, false)
        return DialogTest(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only DialogTest holders are ever created here, so this cast always holds.
        holder as DialogTest
        val data: DialogTestData = items[position]

        val titel = data.title
        holder.textView.text = titel
        holder.textView.setOnClickListener {
            // Uses the position captured at bind time, so the list must not change without a
            // rebind.
            val item = items[position]
            if (AppManager.isDebugLog) {
                _printI("click:${it.id},${item.type}")
            }
            when (item.type) {
                DialogTestData.TYPE_SHOW_BAN_ACTIVITY -> {
                    ActivityBan.start()
                }

                DialogTestData.TYPE_SHOW_NEW_VERSION_HINT -> {
                    // Fixed sample data, used only to preview the update dialog.
                    val result = NewVersionUpdateResult(0).also {
                        it.data.also {
                            it.version = "V18.18.18"
                            it.upgradeContent = "新增功能:在这真的好硬啊\n测试UI功能"
                            it.foreHint = true
                        }
                    }
                    FastAppManager.showUpdateNewVersionDialog(context, result)
                }

                DialogTestData.TYPE_SHOW_WITHDRAW_SUCCESS_HINT -> {
                    PopupWithdrawSuccess.show( 2.7, 37.6, 1.9)
                }

            }
        }
    }
}
