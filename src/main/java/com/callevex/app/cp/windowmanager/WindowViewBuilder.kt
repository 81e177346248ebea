package com.callevex.app.cp.windowmanager

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.callevex.app.cp.R

/**
 * The rows the overlay windows and toasts show: a rounded dark bar with an icon and a line of
 * text.
 */
object WindowViewBuilder {

    /** "Congratulations <money> received gold", with the task app's avatar when there is one. */
    fun createRewardRow(context: Context, money: String, avatar: String?): View {
        val text = context.getString(R.string.congratulations) + " " + money + " " + context.getString(R.string.received_gold)
        val row = createRow(context, text)
        val icon = row.getChildAt(0) as ImageView
        if (!TextUtils.isEmpty(avatar)) {
            try {
                Glide.with(context.applicationContext).load(avatar).placeholder(R.mipmap.app_cp_logo).into(icon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return row
    }

    /** The "timing" row shown while the task's app is played. */
    fun createTitleRow(context: Context, message: String): View = createRow(context, message)

    private fun createRow(context: Context, message: String): LinearLayout {
        val density = context.resources.displayMetrics.density
        fun dp(v: Int) = (v * density).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(dp(12), dp(8), dp(16), dp(8))
        row.background = GradientDrawable().apply {
            cornerRadius = dp(24).toFloat()
            setColor(Color.parseColor("#E6222222"))
        }
        val icon = ImageView(context)
        icon.setImageResource(R.mipmap.app_cp_logo)
        icon.scaleType = ImageView.ScaleType.CENTER_CROP
        row.addView(icon, LinearLayout.LayoutParams(dp(32), dp(32)))
        val label = TextView(context)
        label.text = message
        label.setTextColor(Color.WHITE)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        label.maxLines = 2
        row.addView(label, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = dp(8)
        })
        return row
    }
}
