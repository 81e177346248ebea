/*
 * Totals gold coins for the running offers, then either reports an empty result through
 * messageLiveData or tags multiple-double offers with item type 3 and posts the list to
 * runningLiveData.
 */
package com.callevex.app.cp.vm

import com.callevex.app.cp.enpty.BaseOfferList
import com.callevex.app.cp.enpty.CpOfferData
import ui.UiMessage

/**
 * Processes the list of currently running tasks.
 */
internal suspend fun CpTaskVm.handleRunningOffers(list: BaseOfferList, newUI: Boolean, zipList: Boolean) {
    calculateTheTotalNumberOfGoldCoins(
        list.data,
        isRunning = true,
        newUI = newUI
    )

    if (list.data.isNullOrEmpty()) {
        messageLiveData.postValue(UiMessage(2, ""))
    } else {
        if (zipList) {
            // Repeat the list until it holds at least six entries
            while ((list.data?.size ?: 6) < 6) {
                // Each pass appends a copy of the current entries, so the list doubles: 2 entries
                // become 4, then 8. A null list counts as six, which stops the loop.
                list.data?.addAll(ArrayList<CpOfferData>().apply {
                    addAll(list.data!!)
                })
            }
        }
        list.data?.forEach { data ->
            if (data.loadIsMultipleDouble()) {
                data.itemType = 3
            }
        }
        runningLiveData.postValue(list.data)
        hideLoading()
    }
}
