/*
 * After a discard returns, starts task creation again for the same offer; a null offerData throws.
 */
package com.callevex.app.cp.vm

import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.enpty.RunningTaskData

fun CpTaskVm.onDiscardReturned(running: RunningTaskData, it: ReturnData) {
  loadCreateTask(running.offerData!!)
}
