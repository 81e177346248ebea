package com.callevex.app.cp.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogConfirmStartCompBinding
import com.callevex.app.cp.enpty.RunningTaskData

/**
 * Asks whether to give up a task that is already running. The button passes the task to the
 * callback and closes the dialog; back or an outside tap closes it and keeps the task.
 */
class RunningTaskConfirmDialog(context: Context, private val data: RunningTaskData, private val callback: (RunningTaskData) -> Unit) : Dialog(context, R.style.app_dialog_animation) {
    private var binding: AppDialogConfirmStartCompBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewService = AppDialogConfirmStartCompBinding.inflate(this.layoutInflater)
        binding = viewService
        setContentView(viewService.root)
        // The offer's name, or its title when the name is empty; without either the message
        // names no task.
        val name = data.offerData?.name?.takeIf { it.isNotEmpty() }
            ?: data.offerData?.title?.takeIf { it.isNotEmpty() }
        viewService.messageText.text = if (name != null) {
            context.getString(R.string.cp_running_task_message, name)
        } else {
            context.getString(R.string.cp_running_task_message_no_name)
        }
        viewService.confirmButton.setText(R.string.cp_running_task_give_up)
        viewService.confirmButton.setOnClickListener {
            callback(data)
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
