/*
 * Task with the fixed tag DialogNotice_TAG, type 12 and priority 0, carrying a Notice.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.enpty.Notice
import dialogtask.TaskInfo

class NoticeTaskInfo(override val data: Notice) : TaskInfo {
	override val priority: Long = 0L
	override val type: Long = 12L
	override val tag: String = "DialogNotice_TAG"
}
