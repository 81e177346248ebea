/*
 * Shows a non-cancelable expired-user dialog on a CpMvpActivity. Its action text either passes
 * true to callback and closes the dialog, or, when there is no callback, starts
 * DialogUserExpiredCpSetListenerCoroutine for this dialog in the scope from ScopedDialog.
 */
package com.callevex.app.cp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callevex.app.base.basemvp.CpMvpActivity
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogUserExpiredBinding
import kotlinx.coroutines.launch

class UserExpiredDialog(context: CpMvpActivity<*>) : ScopedDialog(context, R.style.app_dialog_animation) {
    private var binding: AppDialogUserExpiredBinding? = null
    val callback: ((Boolean) -> Unit)? = null

    /**
     * Back press and outside taps are disabled, so the action text is the only control wired here.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppDialogUserExpiredBinding.inflate(this.layoutInflater)
        binding = viewService
        setContentView(viewService.root)
        binding?.actionText?.setOnClickListener {
            callback?.also { callback ->
                callback.invoke(true)
                cancel()
            } ?: loadMainScope()?.launch {
                DialogUserExpiredCpSetListenerCoroutine(this@UserExpiredDialog).execute()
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
}
