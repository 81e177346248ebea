/*
 * Runs a server check for the current device and turns its outcome into a UI action.
 * checkIpForPrivoNor swaps in a fresh ipCheckLiveData and observes it with the caller's lifecycle.
 * It then shows a loading dialog and, in a lifecycle-scoped coroutine, posts device info plus
 * bannerType and publishes true or false. True calls callBack(true). False, from a failed check or
 * a request error, shows ClickableTextDialog over the current activity if it is still alive, and
 * never calls callBack.
 */
package com.callevex.app.cp.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.dialog.ClickableTextDialog
import com.callevex.app.cp.enpty.IpCheckData
import com.callevex.app.cp.manager.ActivityStackManager
import kotlinx.coroutines.delay

var ipCheckLiveData = CpBaseMutableLiveData<Boolean>() {
    it.printStackTrace()
}

fun LifecycleOwner.checkIpForPrivoNor(
    model: CpMvpStateViewModel?, bannerType: String, callBack: (Boolean) -> Unit
) {
    try {
        ipCheckLiveData = CpBaseMutableLiveData<Boolean>() {
            it.printStackTrace()
        }
        ipCheckLiveData.observe(this) {
            if (it == null) return@observe
            if (it) {
                callBack(true)
            } else {
                ActivityStackManager.currentActivity?.get()?.let { activity ->
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        val dialog = ClickableTextDialog(
                            activity
                        )
                        dialog.show()
                    }
                }

            }
        }
        model?.showLoadDialog("")
        // Capturing this instance sends the result to the LiveData this call observes, even if a
        // later call reassigns ipCheckLiveData first.
        val liveData = ipCheckLiveData
        lifecycleScope.launchWhenCreated {
            val ipTestUrl = "https://api.service.example/gx/otherWall/v1"
            val jsonObject = loadJSONObject()
            jsonObject.put("type", bannerType)
            val postParams = loadRequestBody(jsonObject)
            val data = postCall(ipTestUrl, postParams, IpCheckData::class.java)
            data.loadSuccess {
                if (it.success) {
                    liveData.postValue(true)
                } else {
                    liveData.postValue(false)
                }
            }
            data.loadError {
                liveData.postValue(false)
            }
            delay(1)
            model?.hideLoading()
        }
    } catch (e: Exception) {
        // Only errors during setup land here; exceptions thrown inside the launched coroutine do
        // not reach this block.
        e.printStackTrace()
    }

}
