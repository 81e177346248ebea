package com.callevex.app.cp.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.callevex.app.cp.R

/**
 * Tells the user that the offer walls are not available for their network or region (the IP check
 * said no); the text closes the dialog when tapped.
 */
class ClickableTextDialog(activity: Activity) : Dialog(activity, R.style.app_dialog_animation) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_dialog_clickable_text)
        findViewById<TextView>(R.id.clickableText)?.setOnClickListener { dismiss() }
    }
}
