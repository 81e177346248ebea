/*
 * Gets a Play Integrity token whose nonce is built from the stored user id and advertising id,
 * then posts the token, or the failure message, to a server. loadToken starts the request, and its
 * listeners hand the outcome to sendService. sendService retries the post every three seconds
 * until it succeeds or the server answers code 300. When an error message has been posted,
 * createToken raises the shared retryCount and calls loadToken again after retryCount seconds, so
 * each error round waits longer.
 */
package com.callevex.app.cp.utils

import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.callevex.app.base.http.exception.MyServiceCodeException
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.AppLog
import org.json.JSONObject

//谷歌服务
object GoogleApiService {

    //重试延迟时间
    val retryDelayMs = 1000L

    //重试次数
    val retryCount = AtomicInteger(0)


    /**
     * 延迟生成token
     */
    fun createToken(duration: Long) {
        GlobalScope.launch {
            AppLog.log("GoogleApiService-createToken-duration:${duration}")
            // The caller works out the wait before this increment, so the first retry runs at once
            // and each later one waits one second more.
            retryCount.incrementAndGet()
            delay(duration)
            loadToken()
        }
    }

    /**
     * 上报服务器用户数据
     */
    fun sendService(msg: String, success: Boolean) {
        GlobalScope.launch {
            while (isActive) {
                AppLog.log("GoogleApiService-sendService-${msg}")
                val url = "https://api.example/gx/upGoogleInfo/v1"
                val requestBody = loadRequestBody(loadJSONObject().apply {
                    // Only one of token and message is set, because JSONObject.put with a null
                    // value removes that key.
                    put("token", if (success) msg else null)
                    put("message", if (!success) msg else null)
                })
                postCall(url, requestBody, ReturnData::class.java).apply {
                    loadSuccess {
                        //上报token成功就结束,上报的是错误信息则重新生成token
                        if (success) {
                            // Cancelling this launched coroutine makes the delay below throw, so
                            // the loop stops.
                            cancel()
                        } else {
                            // For example, the first error gives 0 × 1000 = 0 ms, the second 1000
                            // ms and the third 2000 ms.
                            val delays = retryCount.get() * retryDelayMs
                            createToken(delays)
                            cancel()
                        }
                    }
                    // Any error other than code 300 leaves the coroutine active, so the same body
                    // is posted again three seconds later.
                    loadError {
                        //错误如果是300就不再上传结束,否则继续上传
                        if ((it is MyServiceCodeException) && (it.code == 300)) {
                            cancel()
                        }
                    }
                }
                delay(1000L.times(3))
            }
        }
    }

    /**
     * 1.组装用户数据
     * 2.请求谷歌完整性token
     * 3.失败后延迟重新生成
     */
    suspend fun loadToken() {
        try {
            AppLog.log("GoogleApiService-loadToken")
            val encodedUserId = JSONObject().apply {
                put("uid", SpManager.loadUserId())
                put("gaid", SpManager.loadGoogleId())
            }.toString().toByteArray().let {
                // NO_WRAP keeps line breaks out of the nonce string.
                Base64.encodeToString(it, Base64.NO_WRAP)
            }
            AppLog.log("GoogleApiService-encodeToString:${encodedUserId}")
            val integrityManager = IntegrityManagerFactory.create(AppManager.getContext())
            val integrityTokenRequest = IntegrityTokenRequest.builder().setNonce(encodedUserId).build()
            val integrityTokenResponse = integrityManager.requestIntegrityToken(integrityTokenRequest)
            // This listener only logs; the outcome is handled by the failure, cancel and success
            // listeners below.
            integrityTokenResponse.addOnCompleteListener {
                AppLog.log("GoogleApiService-addOnCompleteListener")
            }.addOnFailureListener {
                it.printStackTrace()
                AppLog.log("GoogleApiService-addOnFailureListener【${it.message}】")
                sendService(it.message.toString(), false)
            }.addOnCanceledListener {
                AppLog.log("GoogleApiService-addOnCanceledListener")
                val text = "gx_-1"
                // A cancelled request is reported as an error with a fixed text, which starts
                // another token round.
                sendService(text, false)
            }.addOnSuccessListener { tokenResponse ->
                AppLog.log("GoogleApiService-addOnSuccessListener")
                val token = tokenResponse.token()
                AppLog.log("GoogleApiService-token:${token}")
                sendService(token, true)
            }
        } catch (e: Exception) {
            // An exception thrown while building or sending the request sends nothing to the
            // server and goes straight to a delayed retry.
            e.printStackTrace()
            val delays = retryCount.get() * retryDelayMs
            createToken(delays)
        }
    }
}
