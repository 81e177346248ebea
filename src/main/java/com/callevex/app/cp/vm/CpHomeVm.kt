/*
 * Asks a remote match endpoint whether matching is on and publishes the answer through LiveData.
 * loadMatchSwitch runs one coroutine at a time and posts the request. Both the success and error
 * callbacks hide the loading indicator. matchState carries the result, while matchSwitch and most
 * error toasts depend on whether a user tapped.
 */
package com.callevex.app.cp.vm

import androidx.lifecycle.viewModelScope
import com.callevex.app.R
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.http.postCall
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.enpty.CloseLoading
import com.callevex.app.cp.enpty.CpMatchSwitchData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import coroutine.LaunchContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.UiMessage

class CpHomeVm : CpMvpStateViewModel() {
    private var job: Job? = null
    val changeIndex = CpBaseMutableLiveData<Int> { it.printStackTrace() }
    val lineLoading = CpBaseMutableLiveData<Any> { it.printStackTrace() }
    val closeLoading = CpBaseMutableLiveData<CloseLoading> { it.printStackTrace() }
    val lineLoadingRunning = CpBaseMutableLiveData<Boolean> { it.printStackTrace() }
    val looperBanner = CpBaseMutableLiveData<Any> { it.printStackTrace() }
    val matchSwitch = CpBaseMutableLiveData<Boolean> { it.printStackTrace() }//点击
    val tab = CpBaseMutableLiveData<Boolean> { it.printStackTrace() }
    val matchState = CpBaseMutableLiveData<Boolean> { it.printStackTrace() }

    fun loadMatchSwitch(isClick: Boolean) {
        // A repeated call while a request is still active returns here, so at most one request
        // runs per view model.
        if (job?.isActive == true) {
            return
        }
        job = viewModelScope.launch(LaunchContext()) {
            // Only user-initiated calls post the loading state; background refreshes stay silent.
            if (isClick) {
                loadState.postValue(UiMessage(5, ""))
            }
            val result = "https://api.example/gx/match/v1".postCall(
                loadRequestBody(loadJSONObject()),
                CpMatchSwitchData::class.java
            )
            result.loadSuccess {
                hideLoading()
                // A response without data counts as off, and only a tap also gets the error toast.
                if(it.data == null){
                    matchState.postValue(false)
                    if (isClick) {
                        AppManager.getContext().getString(R.string.server_error).showToast()
                    }
                    return@loadSuccess
                }
                // Only state 1 counts as on; 0 or any other value posts false.
                if (it.data?.state == 1) {
                    matchState.postValue(true)
                } else {
                    matchState.postValue(false)
                }
                if (isClick) {
                    matchSwitch.postValue(true)
                }
            }
            // Unlike the null-data case, this toast also shows on background calls.
            result.loadError {
                hideLoading()
                AppManager.getContext().getString(R.string.server_error).showToast()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
