/*
 * Binds reward records into a list capped at six rows, each showing a name, a clock time, a round
 * avatar and a signed point amount. Callers fill the public records list directly, and the adapter
 * reads it on each bind, so changes appear only after a RecyclerView notify call.
 */
package com.callevex.app.cp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.callevex.app.R
import com.callevex.app.cp.enpty.CpRewardRecordData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.CircleCropTransformation
import java.text.SimpleDateFormat
import java.util.Locale

class CpDialogGoldRecordAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private val inflater = LayoutInflater.from(context)
    /**
     * Filled by callers; only the first six entries are ever displayed.
     */
    val records = ArrayList<CpRewardRecordData>()
    /**
     * Caps the row count at six: 4 records give 4 rows and 10 records give 6, so positions from 6
     * onward are never bound.
     */
    override fun getItemCount(): Int =
        if (records.size <= 6) records.size else 6


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds DialogGoldRecordVH.
        val vh = holder as DialogGoldRecordVH
        val data = records[position]

        // The percent view is shown only for level 1 records; any other level hides it, which also
        // resets recycled rows.
        vh.percent.isVisible = data.level == 1

        vh.title.text = data.name
        // ts 以秒为单位，为空时取当前时间；格式化前需要乘以1000转换为毫秒
        val timestamp = data.ts ?: (System.currentTimeMillis() / 1000)
        // A new formatter is built on each bind; Locale.ENGLISH keeps the AM/PM marker in English,
        // as in "3:05 PM", and the device's default time zone applies.
        val time = SimpleDateFormat("h:mm a", Locale.ENGLISH).format(timestamp * 1000)

        vh.time.text = time
        val thumbnail = data.icon
        // Coil loads the icon asynchronously, crops it to a circle and shows the default avatar
        // until it arrives.
        vh.logo.load(thumbnail) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.topfun_avatar)
        }

        val type = data.type
        // Type 1 shows as a deduction with "-" and the app text colour, and type 0 as a gain with
        // "+" and the accent colour; for example, points 50 with type 1 shows "-50".
        when (type) {
            1 -> {
                vh.money.text = "-${data.points}"
                // The colour is resolved through the instance returned by AppManager, not through
                // the adapter's context.
                val appearance = AppManager.getInstance()
                vh.money.setTextColor(ContextCompat.getColor(appearance, R.color.cp_app_text_color))
            }
            0 -> {
                vh.money.text = "+${data.points}"
                val appearance = AppManager.getInstance()
                vh.money.setTextColor(ContextCompat.getColor(appearance, R.color.cp_app_accent))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate = inflater
            .inflate(R.layout.cp_dialog_gold_record_item, parent, false)
        return DialogGoldRecordVH(inflate)
    }
}
