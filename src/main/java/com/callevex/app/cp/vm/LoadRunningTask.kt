package com.callevex.app.cp.vm

import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.BaseOfferList
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ui.UiMessage
import kotlin.coroutines.coroutineContext

/**
 * The list of the user's running (claimed, unfinished) offers. The tree names no endpoint for it;
 * this one follows the task paths beside it (gx/otc/v2 create, gx/otd/v1 give up → gx/otl/v1).
 */
internal const val RUNNING_LIST_URL = "https://s.offerhub.example/gx/otl/v1"

/**
 * Loads the running offers for the running screen and posts them through handleRunningOffers
 * (runningLiveData, or message 2 when there are none). showLoading shows the loading view first,
 * otherwise the thin line loader; a failure shows the error view when showDialog is true,
 * otherwise only a toast.
 */
internal suspend fun CpTaskVm.loadDataRunning(showLoading: Boolean, showDialog: Boolean) {
    if (showLoading) {
        messageLiveData.postValue(UiMessage(CpMvpStateViewModel.STATE_LOADING, ""))
    } else {
        lineLoadingRunningLiveData.postValue(true)
    }
    val result = RUNNING_LIST_URL.postCall(loadRequestBody(loadJSONObject()), BaseOfferList::class.java)
    result.loadSuccess {
        lineLoadingRunningLiveData.postValue(false)
        calculateTheTotalNumberOfGoldCoins(it.data, isRunning = true, newUI = true)
        handleRunningOffers(it, newUI = true, zipList = false)
    }
    result.loadError { error ->
        lineLoadingRunningLiveData.postValue(false)
        if (showDialog) {
            showException(error)
        } else if (error != null) {
            LineLoadingRunningErrorHandler(error)
        }
    }
}

/**
 * Counts the running offers for the badge over the offer list (topRunningNumberLiveData); a
 * failure posts nothing and only toasts.
 */
internal suspend fun CpTaskVm.loadNewRunning() {
    val result = RUNNING_LIST_URL.postCall(loadRequestBody(loadJSONObject()), BaseOfferList::class.java)
    result.loadSuccess {
        topRunningNumberLiveData.postValue(it.data?.size ?: 0)
    }
    result.loadError { error ->
        if (error != null) TopRunningNumberErrorHandler(error)
    }
}

/**
 * Ticks once a second while the calling job is active, so the list screens refresh the
 * countdowns of the double-bonus rows (countDownTimerLiveData → CpTaskVm.refreshCountdowns).
 */
internal suspend fun CpTaskVm.startAdapterLoop() {
    while (coroutineContext.isActive) {
        try {
            delay(1000)
            countDownTimerLiveData.postValue(true)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            CountDownTimerErrorHandler(e)
        }
    }
}
