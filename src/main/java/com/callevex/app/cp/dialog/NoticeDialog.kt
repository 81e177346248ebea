/*
 * Shows a notice that cannot be dismissed by back press or outside touch, with the notice image
 * drawn with rounded corners and an action text. Tapping the action passes a non-empty
 * notice.action to the callback and closes the dialog, while tapping either icon just closes it.
 * show() then sizes the window to 335 dp and centers it.
 */
package com.callevex.app.cp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppDialogNoticeBinding
import com.callevex.app.cp.enpty.Notice

class NoticeDialog(context: CpMainActivity, val notice: Notice, val callback: (String) -> Unit) : Dialog(context, R.style.app_dialog_animation) {
    private var binding: AppDialogNoticeBinding? = null

    /**
     * Back press and outside taps do nothing, so the only ways out are the clicks wired in
     * onCreate, which call cancel() directly.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppDialogNoticeBinding.inflate(this.layoutInflater)
        binding = viewService
        setContentView(viewService.root)

        binding?.iconImageSecond?.also {
            val url = notice.image
            it.load(url) {
                // The same 5 dp radius is given to all four corners, converted to pixels.
                transformations(RoundedCornersTransformation(
                    DimensionUtils.dpToPxFloat(5f),
                    DimensionUtils.dpToPxFloat(5f),
                    DimensionUtils.dpToPxFloat(5f),
                    DimensionUtils.dpToPxFloat(5f)
                ))
            }
        }

        binding?.also { view ->
            view.noticeActionText.setOnClickListener { v ->
                notice.action?.takeIf { !it.isEmpty() }?.also {
                    callback(it)
                }
                cancel()
            }
            view.iconImageSecond.setOnClickListener { cancel() }
            view.iconImageFirst.setOnClickListener { cancel() }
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
