package com.callevex.app.cp.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogConfirmBinding

/**
 * A message with cancel and confirm. Cancel passes false to the callback and confirm passes true;
 * both then close the dialog. Closing it by back or an outside tap calls nothing.
 */
open class ConfirmDialog(context: Context, private val message: String, val callback: ((Boolean) -> Unit)?) : Dialog(context, R.style.app_dialog_animation) {
    private var binding: AppDialogConfirmBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppDialogConfirmBinding.inflate(this.layoutInflater)
        binding = viewService
        setContentView(viewService.root)
        viewService.messageText.text = message
        // The callback runs before cancel(), so it still sees the dialog open.
        viewService.cancelButton.setOnClickListener {
            callback?.invoke(false)
            cancel()
        }
        viewService.confirmButton.setOnClickListener {
            callback?.invoke(true)
            cancel()
        }
    }

    override fun show() {
        super.show()
        // Sized after super.show(): 335dp wide, centered, with height wrapping the content.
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
}
