/*
 * Uses the same dialog tag as GetDoubleHintTaskInfo, but with priority 2, type 10 and data 1
 * instead of 0, 1 and 0.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.dialog.DialogGetDoubleHintCp
import dialogtask.TaskInfo

class GetDoubleHintSecondTaskInfo : TaskInfo {
	override val priority: Long = 2L
	override val type: Long = 10L
	override val tag: String = DialogGetDoubleHintCp::class.java.name
	override val data: Any = 1
}
