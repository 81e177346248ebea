/*
 * Shows a sign-in success popup sized full width with content height and centered. Taps outside
 * the popup do nothing, and the close button dismisses it. dismiss cancels animatorSet first when
 * one has been assigned; the field starts null and nothing here sets it.
 */
package com.callevex.app.cp.dialog

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppDialogSignSuccessBinding

class SignSuccessDialog constructor(context: CpMainActivity) :
    ScopedDialog(context, 2131887227) {

    var binding: AppDialogSignSuccessBinding? = null

    var animatorSet: AnimatorSet? = null

    /**
     * The null-checked cancel lets dismiss work when no animation was ever assigned.
     */
    override fun dismiss() {
        animatorSet?.cancel()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only outside touches are blocked here; setCancelable is not called, so the back button
        // can still cancel the dialog.
        setCanceledOnTouchOutside(false)
        binding = AppDialogSignSuccessBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        if (attributes != null) {
            attributes.width = FrameLayout.LayoutParams.MATCH_PARENT
            attributes.height = FrameLayout.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            window!!.attributes = attributes
        }
        window!!.setWindowAnimations(2131887227)
    }
}
