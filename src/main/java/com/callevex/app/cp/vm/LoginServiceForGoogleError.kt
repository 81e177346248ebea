/*
 * Maps login failures to user feedback by service code. 404 and 405 share one message and 406 has
 * its own. 501 posts an app hint instead of a toast.
 */
package com.callevex.app.cp.vm

import com.callevex.app.R
import com.callevex.app.base.http.exception.MyServiceCodeException
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.enpty.RetData501
import com.callevex.app.cp.manager.AppManager
import org.json.JSONObject

suspend fun loginServiceForGoogleError(vm: CpLoginVm, request: Exception) {
    vm.hideLoading()

    if (request is MyServiceCodeException) {
        if (request.code == 404 || request.code == 405) {
            AppManager.getContext().getString(R.string.error_http_code_404).showToast()
            return
        } else if (request.code == 406) {
            AppManager.getContext().getString(R.string.error_http_code_406).showToast()
            return
        } else if (request.code == 501) {
            // The 501 message is JSON, and a missing data object or fields give empty strings.
            val obj = JSONObject(request.msg ?: "").optJSONObject("data")
            val oldApp = obj?.optString("oldApp", "") ?: ""
            val newApp = obj?.optString("newApp", "") ?: ""

            vm.hideLoading()
            vm.loginHintLiveData.postValue(RetData501().apply {
                this.newApp = newApp
                this.oldApp = oldApp
            })
            return
        }
    }
    // Other codes and non-service exceptions fall through to the generic toast.
    vm.toastException(request)
}
