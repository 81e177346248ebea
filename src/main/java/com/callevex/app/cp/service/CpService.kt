package com.callevex.app.cp.service

import com.callevex.app.base.datacache.saveString
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.BaseUserInfoData
import com.callevex.app.cp.enpty.HomeBanner
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.ExamineManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.utils.LiveDataUtils
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import com.callevex.app.cp.utils.packageManager.PackageUtilsBelow11
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The app's background calls to the backend that several screens start: the user's data, the H5
 * page data, the home banners, the remote config, event reports and the installed-package upload.
 * Each posts its result to the LiveData or store its screens read.
 */
object CpService {
    private const val BASE = "https://s.service.example/gx"

    /** Reloads the signed-in user's data (balance, level, ...) and posts it to liveDataUserInfo. */
    @JvmStatic
    fun startServiceUpdateUserInfo() {
        GlobalScope.launch(CoroutineName("CpService-startServiceUpdateUserInfo")) {
            if (SpManager.loadUserId() == null) return@launch
            val result = "$BASE/ug/v1".postCall(loadRequestBody(loadJSONObject()), BaseUserInfoData::class.java)
            result.loadSuccess { base ->
                base.data?.let {
                    SpManager.refreshUserInfoData(it)
                    LiveDataUtils.liveDataUserInfo.postValue(it)
                }
            }
        }
    }

    /** The data object the H5 pages start from, posted to liveDataFirstDataH5. */
    @JvmStatic
    fun loadH5Json() {
        GlobalScope.launch(CoroutineName("CpService-loadH5Json")) {
            postForData("$BASE/h5/v1")?.optJSONObject("data")?.let { LiveDataUtils.liveDataFirstDataH5.postValue(it) }
        }
    }

    /** The home and More banners, posted to liveDataBannerData. */
    @JvmStatic
    fun loadBannerData() {
        GlobalScope.launch(CoroutineName("CpService-loadBannerData")) {
            val array = postForData("$BASE/banner/v1")?.optJSONArray("data") ?: return@launch
            val type = object : TypeToken<ArrayList<HomeBanner>>() {}.type
            LiveDataUtils.liveDataBannerData.postValue(Gson().fromJson<ArrayList<HomeBanner>>(array.toString(), type))
        }
    }

    /** The remote config (deploy JSON): stored for SpManager.loadJsonConfig / loadDeployJson. */
    @JvmStatic
    fun loadDeployJson() {
        GlobalScope.launch(CoroutineName("CpService-loadDeployJson")) {
            val data = postForData("$BASE/deploy/v1")?.optJSONObject("data") ?: return@launch
            ExamineManager.checkVersion = data.optString("check_version", "")
            saveString("deploy_json", data.toString())
        }
    }

    /** Reports one event to the backend; true when it was taken. */
    @JvmStatic
    suspend fun eventHttp(name: String): Boolean {
        val json = loadJSONObject().put("event", name)
        return "$BASE/event/v1".postCall(loadRequestBody(json), String::class.java).success
    }

    /** Sends the installed packages with their installers, as PackageUtilsBelow11 caches them. */
    @JvmStatic
    fun uploadLocalPackageName() {
        GlobalScope.launch(CoroutineName("CpService-uploadLocalPackageName")) {
            if (SpManager.loadUserId() == null) return@launch
            val packages = PackageUtilsBelow11.loadCachePackages(AppManager.getContext())
            val json = loadJSONObject().put("packages", JSONObject(packages))
            "$BASE/pkg/v1".postCall(loadRequestBody(json), String::class.java)
        }
    }

    private suspend fun postForData(url: String): JSONObject? {
        val result = url.postCall(loadRequestBody(loadJSONObject()), String::class.java)
        return if (result.success) result.value?.let { JSONObject(it) } else null
    }
}
