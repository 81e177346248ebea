/*
 * Service error whose msg may be a JSON body, with two helpers that read fields from it.
 */
package com.callevex.app.base.http.exception

import org.json.JSONObject

class MyServiceCodeException(code: Int, msg: String, ex: Exception? = null) :
    MyOkhttpException(code, msg, ex) {

    /**
     * 获取data字段
     */
    fun loadDataKey(): String = try {
        // A missing key gives an empty string; a msg that is not JSON throws, and the catch below
        // also returns empty.
        JSONObject(msg).optString("data", "")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * 获取信息
     */
    fun loadMsgKey(): String = try {
        JSONObject(msg).optString("msg", "")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
