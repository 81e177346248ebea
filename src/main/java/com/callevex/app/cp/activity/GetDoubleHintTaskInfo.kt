/*
 * Task for the DialogGetDoubleHintCp tag with priority 0, type 1 and data 0; CpMainDoubleHintClick
 * submits it.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.dialog.DialogGetDoubleHintCp
import dialogtask.TaskInfo

class GetDoubleHintTaskInfo : TaskInfo {
	override val priority: Long = 0L
	override val type: Long = 1L
	override val tag: String = DialogGetDoubleHintCp::class.java.name
	override val data: Any = 0
}
