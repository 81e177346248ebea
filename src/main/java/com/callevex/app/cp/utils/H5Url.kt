/*
 * Builds the URLs of in-app HTML5 pages by joining a base address from cached init data with a
 * hash route and, for most pages, the stored user id. Each builder except loadH5BaseVersion first
 * reads CpInitData from SpManager. Only when its base is empty does it call
 * loadInitDataForBaseUrl, which fetches init data on the IO dispatcher and saves it back into
 * SpManager, so later calls are served from the cache. Most builders show a toast if the base is
 * still empty after that fallback, but they return a string either way.
 */
package com.callevex.app.cp.utils

import android.text.TextUtils
import android.util.Log
import logging.AppLog
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.enpty.CpInitData
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.UpDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; the cached init data and user id are read from SpManager on every
 * call.
 */
object H5Url {



    /**
     * Returns null when the request reports failure or when anything inside throws. A null value
     * that hits the not-null assertion, or a value that is not CpInitData, raises an exception,
     * which the catch below turns into null.
     */
    private suspend fun loadInitDataForBaseUrl(): CpInitData? = withContext(Dispatchers.IO) {
        var data: CpInitData?
        try {
            val result = UpDataManager.loadInitHttp()
            if (!result.success) {
                return@withContext null
            }
            data = result.value!! as CpInitData
            // Saving here is what lets the next SpManager.loadInitData call in any builder skip
            // the network.
            SpManager.saveInitData(data)
        } catch (e: Exception) {
            e.printStackTrace()
            val stackTraceString = Log.getStackTraceString(e)
            // The whole stack trace is written to AppLog under the "init_error:" prefix before
            // null is returned.
            AppLog.log("init_error:$stackTraceString")
            return@withContext null
        }
        data
    }

    /**
     * The caller's path is placed directly after the base with no separator added, and then
     * "?uid=" is appended. For example, base "B", path "#/x" and uid 42 give "B#/x?uid=42". Unlike
     * the route-specific builders, this one shows no toast when the base is missing.
     */
    suspend fun loadH5(string: String): String {
        // Uses the cache first; the network fallback runs only when the base is null or an empty
        // string.
        var baseUrl: String? = SpManager.loadInitData()?.base
        if (TextUtils.isEmpty(baseUrl)) {
            val loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        // The user id is appended as it is, with no URL encoding.
        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append(string)
        builder.append("?uid=")
        builder.append(userId)
        return builder.toString()
    }
    /***
     * 认证界面
     */

    suspend fun loadH5AuthenticationInterface(): String {
        // The route "#/kyc" is fixed here, so only the base and the uid vary between calls.
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        // The toast only informs the user; the method still returns the joined string.
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        var builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/kyc?uid=")
        builder.append(userId)
        return builder.toString()
    }
    /***
     * 不带前面的拼接
     */
    suspend fun loadH5BaseJoint(string: String?): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        // Kotlin string concatenation writes a null operand as "null", so base "B" with a null
        // argument gives "Bnull".
        return baseUrl+string
    }
    /**
     * Reads only the cached init data: it never fetches and never shows a toast, so it returns ""
     * until some other builder or caller has filled the cache.
     */
    suspend fun loadH5BaseVersion(): String {
        val _initData = SpManager.loadInitData()
       val baseUrl = _initData?.base
        var _base=""
        baseUrl?.apply {
           try {
               // Takes the piece after the first "v=" and before any later "v=". For "B?v=3" the
               // result is "3". When the text has no "v=", split returns one element, split[1]
               // throws, and the catch leaves _base as "".
               var split = this.split("v=")
                _base = split[1]
           }  catch (e:Exception){
               AppLog.log("base 链接不对 = $baseUrl")
           }
        }
        return _base
    }
    /***
     * 详情页面
     */

    suspend fun loadH5DetailsPage(oid: String, tid: String): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val stringBuilder = StringBuilder()
        stringBuilder.append(baseUrl)
        stringBuilder.append("#/detail?uid=")
        stringBuilder.append(userId)
        stringBuilder.append("&oid=")
        stringBuilder.append(oid)
        stringBuilder.append("&tid=")
        stringBuilder.append(tid)
        return stringBuilder.toString()
    }

    /**
     * Produces base + "#/invite?uid=" + the user id, using the same cache-then-fetch lookup as the
     * other route builders.
     */
    suspend fun loadH5Invitation(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/invite?uid=")
        builder.append(userId)
        return builder.toString()
    }

    /**
     * Produces base + "#/match?uid=" + the user id.
     */
    suspend fun loadH5Match(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/match?uid=")
        builder.append(userId)
        return builder.toString()
    }

    /**
     * This is the only route builder that adds no uid, so the page URL does not depend on the
     * stored user.
     */
    suspend fun loadH5Message(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val stringBuilder = StringBuilder()
        stringBuilder.append(baseUrl)
        stringBuilder.append("#/message")
        return stringBuilder.toString()
    }

    /**
     * Produces base + "#/reward?uid=" + the user id.
     */
    suspend fun loadH5MyReward(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/reward?uid=")
        builder.append(userId)
        return builder.toString()
    }

    /**
     * Produces base + "#/recent?uid=" + the user id.
     */
    suspend fun loadH5Record(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/recent?uid=")
        builder.append(userId)
        return builder.toString()
    }

    /**
     * Produces base + "#/setting?uid=" + the user id.
     */
    suspend fun loadH5Setting(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/setting?uid=")
        builder.append(userId)
        return builder.toString()
    }

    /**
     * Produces base + "#/shop?uid=" + the user id. If both the cache and the fetch leave the base
     * null, StringBuilder appends the text "null" in its place.
     */
    suspend fun loadH5Shop(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        var builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/shop?uid=")
        builder.append(userId)
        return builder.toString()
    }

    /**
     * Produces base + "#/signin?uid=" + the user id.
     */
    suspend fun loadH5Sign(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/signin?uid=")
        builder.append(userId)
        return builder.toString()
    }
    /**
     * Produces base + "#/support?uid=" + the user id.
     */
    suspend fun loadH5Support(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/support?uid=")
        builder.append(userId)
        return builder.toString()
    }

    /**
     * Uses the nested route "#/invite/record", which sits under the invite page built by
     * loadH5Invitation.
     */
    suspend fun loadH5invitationRecord(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/invite/record?uid=")
        builder.append(userId)
        return builder.toString()
    }
    /**
     * Produces base + "#/level?uid=" + the user id. Like every route builder here, it may start a
     * network fetch when the cache has no base, so it must be called from a coroutine.
     */
    suspend fun loadH5level(): String {
        var _initData = SpManager.loadInitData()
        var baseUrl = _initData?.base
        if (TextUtils.isEmpty(baseUrl)) {
            var loadInitDataForBaseUrl = loadInitDataForBaseUrl()
            if (loadInitDataForBaseUrl != null) baseUrl = loadInitDataForBaseUrl.base
        }
        if (TextUtils.isEmpty(baseUrl))showToast("html5 domain name acquisition failed")

        val userId = SpManager.loadUserId()
        val builder = StringBuilder()
        builder.append(baseUrl)
        builder.append("#/level?uid=")
        builder.append(userId)
        return builder.toString()
    }




}
