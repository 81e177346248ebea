/*
 * Task with the fixed tag DialogMatchAward_TAG, type 6 and priority 0, carrying a caller-given
 * string.
 */
package com.callevex.app.cp.activity

import dialogtask.TaskInfo

class MatchAwardTaskInfo(override val data: String) : TaskInfo {
	override val priority: Long = 0L
	override val type: Long = 6L
	override val tag: String = "DialogMatchAward_TAG"
}
