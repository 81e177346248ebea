/*
 * Fetches the offer list from the server on the IO dispatcher. The request says whether the Play
 * Store package is installed, carries a ban-manager flag and passes the requested type. On success
 * the list is filtered, possibly reopened, sorted, tagged with item types and posted to
 * dataLiveData. The hint job is started or cancelled depending on whether any unexpired
 * multiple-double offer remains. Failures go to showException.
 */
package com.callevex.app.cp.vm

import androidx.lifecycle.viewModelScope
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.BaseOfferList
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.BanManager
import com.callevex.app.cp.utils.AbTstManager
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import com.callevex.app.cp.utils.packageManager.PackageNameUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.UiMessage

internal suspend fun CpTaskVm.loadNewDataTask(showLoading: Boolean, type: String?) {
    withContext(Dispatchers.IO) {
        // showLoading chooses between the message-based loading state (code 5) and the lighter
        // line-loading indicator.
        if (showLoading) {
            messageLiveData.postValue(UiMessage(5, ""))
        } else {
            lineLoadingLiveData.postValue(true)
        }

        val result =
            "https://s.offerhub.example/gx/ol/v1".postCall(loadRequestBody(loadJSONObject().apply {
                put(
                    "ng",
                    if (PackageNameUtils.isPackageInstalled(
                            AppManager.getContext(), "com.android.vending"
                        )
                    ) {
                        "0"
                    } else {
                        "1"
                    }
                )
                put("ge", if (BanManager.isThereImeiOrGoogleAd()) "0" else "1")
                put("type", type)
            }), BaseOfferList::class.java)
        result.loadSuccess { it ->
            filterInstalledTasks(it.data)

            it.data?.let { list ->
                if (list.isNotEmpty()) {
                    // Without any non-luck offer, every offer is reopened
                    val luckItem = list.firstOrNull { !it.loadLuck() }
                    if (luckItem == null) {
                        list.forEach {
                            it.isClosed = "0"
                        }
                    }
                    if (list.size > 1) {
                        list.sortWith(TopOfferComparator())
                    }
                    // sortWith is stable, so this second sort decides the final order. The
                    // TopOfferComparator order survives only among entries that
                    // LuckOfferComparator ranks equal.
                    if (list.size > 1) {
                        list.sortWith(LuckOfferComparator())
                    }

                }

            }
            markDiwaliOffers(it.data)

            // Luck offers get type 2 before the multiple-double check runs. Multiple-double offers
            // get type 3 only while their end time has not passed.
            it.data?.forEach { data ->
                if (data.loadLuck()) {
                    data.itemType = 2
                } else if (data.loadIsMultipleDouble() && !data.loadEndTimeIsEnd()) {
                    data.itemType = 3
                }
            }

            if (it.data?.any { it.loadIsMultipleDouble() && !it.loadEndTimeIsEnd() } != true) {
                hintJob?.takeIf { it.isActive }?.cancel()
            } else {
                // Checking isActive keeps a second startAdapterLoop job from being launched while
                // one is still running.
                if (hintJob?.isActive != true) {
                    hintJob = viewModelScope.launch(Dispatchers.IO) {
                        startAdapterLoop()
                    }
                }
            }

            calculateTheTotalNumberOfGoldCoins(it.data, isRunning = false, newUI = true)

            AbTstManager.handList(it.data)

            // Null or empty data after filtering posts message code 2 instead of data. Loading is
            // hidden only on the non-empty path.
            if (it.data.isNullOrEmpty()) {
                messageLiveData.postValue(UiMessage(2, ""))
            } else {
                dataLiveData.postValue(it.data)
                hideLoading()
            }
        }
        result.loadError { error ->
            showException(error)
        }
    }
}
