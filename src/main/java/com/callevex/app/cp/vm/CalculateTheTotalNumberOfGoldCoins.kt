/*
 * Prepares each offer in the list for display by calling saveRewardAll, cipherKOW and
 * cipherKOWOld, then calculateTextForMoney with one of two sets of dp sizes chosen by newUI.
 */
package com.callevex.app.cp.vm

import com.callevex.app.base.topfun.dpToPx
import com.callevex.app.cp.enpty.CpOfferData

fun CpTaskVm.calculateTheTotalNumberOfGoldCoins(
  data: ArrayList<CpOfferData>?, isRunning: Boolean, newUI: Boolean
): Boolean {
  try {
    data?.forEach {
      it.saveRewardAll()
      it.cipherKOW(isRunning)
      it.cipherKOWOld()
      if (newUI) {
        it.calculateTextForMoney(14f.dpToPx(), 12f.dpToPx(), 20f.dpToPx(), 16f.dpToPx(), true)
      } else {
        it.calculateTextForMoney(24f.dpToPx(), 16f.dpToPx(), 24f.dpToPx(), 21f.dpToPx(), false)
      }
    }
    return true
  } catch (e: Exception) {
    e.printStackTrace()
  }
  // Reached only when a step threw. A null list skips the loop and still returns true.
  return false
}
