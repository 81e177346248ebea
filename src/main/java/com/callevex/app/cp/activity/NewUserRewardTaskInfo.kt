/*
 * Task tagged with DialogNewUserRewardCp's class name, with priority 2 and type 3, carrying the
 * CpNewUserRewardData passed to the constructor.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.dialog.DialogNewUserRewardCp
import com.callevex.app.cp.enpty.CpNewUserRewardData
import dialogtask.TaskInfo

class NewUserRewardTaskInfo(override val data: CpNewUserRewardData) : TaskInfo {
	override val priority: Long = 2L
	override val type: Long = 3L
	override val tag: String = DialogNewUserRewardCp::class.java.name
}
