/*
 * Shows a confirm dialog that cannot be dismissed and that offers a cancel button at once. The
 * message and confirm button stay hidden until a postCall request reports success. An error closes
 * the dialog without calling callback. Each button passes its choice to callback and then cancels
 * the dialog. show sets a fixed width, wrapped height and centered gravity on the window after
 * super.show().
 */
package com.callevex.app.cp.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.callevex.app.base.http.postCall
import com.callevex.app.base.topfun.dpToPx
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogConfirmForPrivonorBinding
import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import kotlinx.coroutines.launch

class CpDialogConfirmForPrivonor(
    context: Activity,
    private val message: String,
    private val callback: (Boolean) -> Unit

) : ScopedDialog(context, R.style.SafeDialogStyle) {

    /**
     * This stays null until onCreate inflates it, so every later access goes through safe calls.
     */
    private var binding: AppDialogConfirmForPrivonorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogConfirmForPrivonorBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }

        binding?.run {
            cancelButton.setOnClickListener {
                callback(false)
                cancel()
            }

            confirmButton.setOnClickListener {
                callback(true)
                cancel()
            }

            messageText.text = message
        }

        // With both turned off, back presses and outside taps do nothing. The dialog closes only
        // through a button or a failed request.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // INVISIBLE keeps the message's space in the layout, while GONE removes the confirm
        // button's space until success.
        binding?.messageText?.visibility = View.INVISIBLE
        binding?.confirmButton?.visibility = View.GONE

        // Content and confirm button appear only after the request succeeds; on failure the dialog closes
        loadMainScope().launch {
            val url = "https://s.app.example/gx/privonorShowGaid/v1"

            url
                .postCall(loadRequestBody(loadJSONObject()), ReturnData::class.java)
                .apply {
                    loadSuccess {
                        binding?.confirmButton?.visibility = View.VISIBLE
                        binding?.messageText?.visibility = View.VISIBLE
                        binding?.progressBar?.visibility = View.GONE
                    }
                    loadError {
                        // The qualified this cancels the dialog itself. This path never invokes
                        // callback, so the caller gets no answer when the request fails.
                        this@CpDialogConfirmForPrivonor.cancel()
                    }
                }

        }
    }

    override fun show() {
        super.show()
        // The window attributes are read and written back only after super.show(), and that order
        // is what lets the size and gravity take effect on the shown window.
        val windowParams = window!!.attributes

        windowParams?.let {
            windowParams.width = (335f).dpToPx()
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            windowParams.gravity = Gravity.CENTER
            window!!.attributes = windowParams
        }

        window!!.setWindowAnimations(R.style.SafeDialogStyle)
    }
}
