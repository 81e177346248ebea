/*
 * Logs in by email and password, then stores the returned user. Init data must exist first, from
 * cache or a server fetch. A failure at either step reports the error and stops. On success the
 * user info is saved and tracking and cache flags are updated before the user is posted to the
 * view model.
 */
package com.callevex.app.cp.vm

import android.text.TextUtils
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.BaseUserInfoData
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.manager.event.AdjustEventTracker
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody

suspend fun loginForOtherRequest(vm: CpLoginVm, said: String?, email: String, pass: String) {
    // Init data has to be available before logging in; load it from the server if it is not cached
    val data = SpManager.loadInitData()?.apply { gas } ?: run {
        val http = UpDataManager.loadInitHttp()

        if (http.success) {
            http.value?.gas
        } else {
            http.loadError { loginServiceForGoogleNullError(vm, it) }
            // This return leaves loginForOtherRequest itself, because run is inline, so no login
            // request is sent.
            return
        }
    }

    val httpUrl = "https://s.service.example/login/test/v1"

    val obj = loadJSONObject()
    obj.put("ltype", "3")
    obj.put("email", email)
    obj.put("puid", pass)
    // The sdaid field is only sent when a said value was given.
    said?.apply {
        obj.put("sdaid", said)
    }
    val requestBody = loadRequestBody(obj)
    val http = httpUrl.postCall(requestBody, BaseUserInfoData::class.java)
    if (!http.success) {
        // On failure nothing is saved and loading is not hidden here.
        http.loadError { vm.toastException(it!!) }
        return
    }
    val value = http.value
    SpManager.setUserInfoData(value?.data)

    value?.data?.uid
    // This passes true when the returned puid is non-empty.
    AdjustEventTracker.clearMasterId(!TextUtils.isEmpty(value?.data?.puid))
    said?.apply {
        SpManager.saveCacheTagNoPermissions("0")
    }
    // The !! throws if the response had no data, so the LiveData post and hideLoading never run.
    vm.loginLiveData.postValue(value?.data!!)
    vm.hideLoading()
}
