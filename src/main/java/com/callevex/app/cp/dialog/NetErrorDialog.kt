/*
 * Shows a centered network-error dialog, 335 dp wide, whose action text either hands control to an
 * optional Boolean callback or cancels the dialog.
 */
package com.callevex.app.cp.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogNetErrorBinding

class NetErrorDialog(context: Context, private val callback: ((Boolean) -> Unit)?) : Dialog(context, R.style.app_dialog_animation) {
    private var binding: AppDialogNetErrorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppDialogNetErrorBinding.inflate(this.layoutInflater)
        binding = viewService
        setContentView(viewService.root)
        binding?.actionText?.setOnClickListener {
            // invoke returns Unit, which is never null, so the result is null only when callback
            // is absent. A present callback gets true and the dialog stays open; otherwise the
            // dialog cancels itself.
            if (callback?.invoke(true) == null) {
                cancel()
            }
        }
    }

    override fun show() {
        super.show()
        window!!.apply {
            val attributes = attributes
            if (attributes != null) {
                attributes.width = DimensionUtils.dpToPx(335f)
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.CENTER
                this.attributes = attributes
            }
            setWindowAnimations(R.style.app_dialog_animation)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
