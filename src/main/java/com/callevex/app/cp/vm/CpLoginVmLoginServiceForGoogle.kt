/*
 * Logs the user in by posting credentials to a login endpoint from a CpLoginVm suspend extension.
 * It first needs a gas value, which it takes from cached init data or, when no cache exists,
 * fetches with UpDataManager.loadInitHttp; if that fetch fails, the null-error handler runs and
 * the call ends. The request JSON also carries the optional said and, depending on a first-login
 * flag and newAppCoverageState, attribution callback info. On success the user info is stored, the
 * master id is cleared and the data is posted to loginLiveData.
 */
package com.callevex.app.cp.vm

import android.text.TextUtils
import com.callevex.app.base.datacache.getBoolean
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.BaseUserInfoData
import com.callevex.app.cp.enpty.CpInitData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.manager.event.AdjustEventTracker
import com.callevex.app.cp.manager.event.AdjustForKotlinUtils
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody

suspend fun CpLoginVm.loginServiceForGoogle(
    said: String?,
    ltype: String,
    loginID: String,
    email: String,
    pass: String,
    newAppCoverageState: Int
) {
    val cachedInitData = SpManager.loadInitData()
    // If the cache exists but holds no gas, gas stays null and no fetch is made, because only a
    // missing cache triggers the init request.
    var gas = cachedInitData?.gas
    if (cachedInitData == null) {
        val loadInitResult = UpDataManager.loadInitHttp()
        if (loadInitResult.success) {
            val initData: CpInitData? = loadInitResult.value
            gas = initData?.gas
        } else {
            loadInitResult.loadError { loginServiceForGoogleNullError(this@loginServiceForGoogle, it) }
            return
        }
    }

    val gasc = banApp(AppManager.getContext(), gas)
    // Read here: inside the apply below, getBoolean would be the JSONObject's own.
    val niNoraa = getBoolean("login_first_app")
    val json = loadJSONObject().apply {
        put("ltype", ltype)
        put("ac", loginID)
        put("puid", AdjustEventTracker.getMasterId())
        put("gasc", gasc)
        put("email", email)
        put("pwd", pass)
        // sdaid is left out of the body entirely when said is null, rather than sent as null.
        if (said != null) {
            put("sdaid", said)
        }
        if (!niNoraa) {
            put("msC2S", AdjustForKotlinUtils.loadAdjustCallbackInfo())
        }
        // Both branches write msC2S, so when both apply the second put replaces the first and the
        // key is sent once.
        if (newAppCoverageState > 0) {
            put("msC2S", AdjustForKotlinUtils.loadAdjustCallbackInfo())
            put("newAppCoverageState", newAppCoverageState)
        }
    }

    val postResult = postCall(
        "https://s.gamehub.example/login/v1",
        loadRequestBody(json),
        BaseUserInfoData::class.java
    )
    if (postResult.success) {
        val baseCpWebJumpData = postResult.value
        SpManager.setUserInfoData(baseCpWebJumpData?.data)
        val uid = baseCpWebJumpData?.data?.uid
        val puid = baseCpWebJumpData?.data?.puid

        // clearMasterId gets true only when the server returned a non-empty puid.
        AdjustEventTracker.clearMasterId(!TextUtils.isEmpty(puid))

        // upLoadSaid skips the file read when CACHE_TAG_NO_PERMISSIONS reads "0", and here "0" is
        // saved after a login that sent a said.
        if (said != null) {
            SpManager.saveCacheTagNoPermissions("0")
        }
        loginLiveData.postValue(baseCpWebJumpData?.data!!)
        hideLoading()
    } else {
        postResult.loadError { loginServiceForGoogleError(this@loginServiceForGoogle, it!!) }
    }
}
