package com.callevex.app.cp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.databinding.AppDialogDiwaliBinding

/**
 * The Diwali greeting that CpMainActivity shows once when SpManager.getDiwaliShow() is true. Its
 * only button closes it.
 */
class DiwaliDialog(context: CpMainActivity) : Dialog(context, R.style.app_dialog_animation) {
    private var binding: AppDialogDiwaliBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppDialogDiwaliBinding.inflate(this.layoutInflater)
        binding = viewService
        setContentView(viewService.root)
        viewService.confirmButton.setOnClickListener {
            cancel()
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
