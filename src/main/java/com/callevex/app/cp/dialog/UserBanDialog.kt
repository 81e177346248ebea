/*
 * Shows a ban notice that cannot be cancelled; its only exit is the action button. The constructor
 * blocks both back and outside taps. onCreate inflates the layout and wires the button to dismiss.
 * setBanMessage copies CpBanData.msg into the message view. show sizes the window to 335dp wide
 * with content height, centered.
 */
package com.callevex.app.cp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogUserBanBinding
import com.callevex.app.cp.enpty.CpBanData

class UserBanDialog : Dialog {

    val onResult: ((Boolean) -> Unit)? = null

    private var binding: AppDialogUserBanBinding? = null


    /**
     * Cancel flags are set at construction so they already hold before the dialog is first shown.
     */
    constructor(context: CpMvpActivity<*>) : super(context, R.style.AppAlertProfile) {
        setCancelable(false)

        setCanceledOnTouchOutside(false) //点击外部取消
    }

    /**
     * Takes effect only after onCreate has created the binding, which happens on the first show.
     * Called earlier, the null-checked access skips the update, and the text is not kept for
     * later, so call it after show.
     */
    fun setBanMessage(ban: CpBanData) {
        binding?.messageText?.text = ban.msg
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogUserBanBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.actionText?.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        if (attributes != null) {
            attributes.width = DimensionUtils.dpToPx(335f)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            window!!.attributes = attributes
        }
        window!!.setWindowAnimations(R.style.AppAlertProfile)
    }
}
