/*
 * Prepares encrypted POST bodies: loadJSONObject collects device info as a JSONObject on the IO
 * dispatcher, callers add fields, and loadRequestBody gzips the JSON text, encrypts it and wraps
 * it as an octet-stream body alongside the original JSON. If encryption throws, the body is empty
 * rather than the call failing.
 */
package com.callevex.app.cp.utils

import com.callevex.app.base.http.PostParams
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.devices.DeviceManager
import compress.GZipUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun loadJSONObject(): JSONObject {
    return withContext(Dispatchers.IO) {
        val deviceManager = DeviceManager.getInstance()
        AppManager.getContext()
        deviceManager.fetchDeviceInfo() as JSONObject
    }
}

fun ByteArray.encrypt(): ByteArray {
    val encrypt = try {
        AesGcmCrypto.encrypt(this)
    } catch (e: Exception) {
        e.printStackTrace()
        "".toByteArray()
    }
    return encrypt
}

suspend fun loadRequestBody(jsonObject: JSONObject): PostParams {
    return withContext(Dispatchers.IO) {
        val byteArray = jsonObject.toString().toByteArray()
        // Compression has to run before encryption, since encrypted bytes barely compress.
        val allBody = GZipUtils.inGZip(byteArray).encrypt()
        val requestBody = allBody.toRequestBody("application/octet-stream".toMediaTypeOrNull())
        PostParams(requestBody, jsonObject)
    }
}
