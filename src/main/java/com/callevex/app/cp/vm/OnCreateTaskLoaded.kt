/*
 * On successful task creation, stores the returned id on the offer, hides loading, and posts a
 * RunningTaskData that pairs the offer with that id.
 */
package com.callevex.app.cp.vm

import com.callevex.app.cp.enpty.CpCreateTaskData
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.enpty.RunningTaskData

fun CpTaskVm.onCreateTaskLoaded(offer: CpOfferData, it: CpCreateTaskData) {
  offer.tid = it.data
  hideLoading()
  val running = RunningTaskData().apply {
    offerData = offer
    tid = it.data
  }
  createTaskLiveData.postValue(running)
}
