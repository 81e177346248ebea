/*
 * Shows a centred dialog 335dp wide with the given message. Tapping the icon closes it and tapping
 * the title runs the callback. It extends Dialog directly, so it has no coroutine scope.
 */
package com.callevex.app.cp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppDialogMatchAwardBinding

class MatchAwardDialog(context:CpMainActivity,private val message:String, private val callback: () -> Unit) : Dialog(context, R.style.DialogFullScreen) {

    private var binding: AppDialogMatchAwardBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogMatchAwardBinding.inflate(layoutInflater, null, false)
        setContentView(binding!!.root)
        binding?.iconImage?.setOnClickListener {
            cancel()
        }
        // The callback runs without closing the dialog, so the caller must cancel it if needed.
        binding?.titleText?.setOnClickListener {
            callback()
        }
        // Set after inflation, so the message appears on first show.
        binding?.messageText?.text = message
    }

    override fun show() {
        super.show()
        val window = window!!
        val wlp = window.attributes
        wlp?.apply {
            // Converts 335dp to pixels for the device density, so the width stays the same on all
            // screens.
            wlp.width = DimensionUtils.dpToPx(335f)
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.gravity = Gravity.CENTER
            window.attributes = wlp
        }
        window.setWindowAnimations(R.style.DialogFullScreen)
    }
}
