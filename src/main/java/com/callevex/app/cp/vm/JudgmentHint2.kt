/*
 * Asks the main screen to show a hint dialog when the offer's multiple is the string "999" and the
 * stored user's doubleHint2 is not true.
 */
package com.callevex.app.cp.vm

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.callevex.app.cp.activity.CpMainActivity
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.manager.SpManager

suspend fun CpTaskVm.judgmentHint2(data: CpOfferData, context: Activity) {
  try {
    val double = data.multiple == "999"
    val user = SpManager.loadUserData()
    // A missing stored user counts as not set, so the dialog is still requested.
    if (user?.doubleHint2 != true && double) {
      // Other activities get nothing; postValue lets this run off the main thread.
      if (context is CpMainActivity) {
        ViewModelProvider(context).get(CpMainVm::class.java).doubleHintDialog2LiveData.postValue(true)
      }
    }
  } catch (e: Exception) {
    e.printStackTrace()
  }
}
