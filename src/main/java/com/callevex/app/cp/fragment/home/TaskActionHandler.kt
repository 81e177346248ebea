package com.callevex.app.cp.fragment.home

import android.view.View
import com.callevex.app.cp.enpty.CpOfferData

/**
 * What the home screen and the main screen ask of an offer-list page: show a list, show the
 * error or empty block, refresh on resume or when shown again, open the running offers, claim an
 * offer, and hand over the view shown above the list (null when there is none).
 */
interface TaskActionHandler {
    fun setAdapter(oList: ArrayList<CpOfferData>)

    fun showErrorOrEmpty(hasError: Boolean, btnText: String, message: String)

    fun onResumeRefresh()

    fun onHiddenChangedRefresh(isLoad: Boolean)

    fun openRunningTask()

    fun loadCreateTask(offerData: CpOfferData)

    fun loadTaskTopView(): View?
}
