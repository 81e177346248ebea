package com.callevex.app.cp.activity

import com.callevex.app.cp.dialog.DialogUserGetWithDrawCp
import dialogtask.TaskInfo

/**
 * Carries no data; the tag is the dialog class name.
 */
class WithDrawTaskInfo : TaskInfo {
    override val priority: Long = 0L
    override val type: Long = 2L
    override val tag: String = DialogUserGetWithDrawCp::class.java.name
    override val data: Any? = null
}
