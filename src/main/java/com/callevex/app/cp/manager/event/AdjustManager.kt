/*
 * Receives Adjust attribution callbacks and turns each one into logs, a saved JSON record, stored
 * values and a background send. The single callback logs every attribution field, builds a JSON
 * object from them plus the shared adid, and passes its string to
 * AdjustForKotlinUtils.saveAdjustCallbackInfo. It then decodes a non-empty clickLabel as URL-safe
 * Base64 JSON and stores its uid as ADJUST_MASTER_ID. It also stores an organic-install flag and
 * the raw network. Each stage has its own try/catch, so a failure in one stage does not stop the
 * later ones, and the sendHttp coroutine is launched last with the network and the payload.
 */
package com.callevex.app.cp.manager.event

import android.text.TextUtils
import android.util.Base64
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLog
import org.json.JSONObject

/**
 * Adjust
 */
object AdjustManager: OnAttributionChangedListener {

    /**
     * Read only when the payload is built, as its "adid" entry, so it stays an empty string unless
     * other code assigns it before the callback.
     */
    var adid: String = ""

    override fun onAttributionChanged(adjustAttribution: AdjustAttribution?) {

        // 打印回调信息
        try {
            AppLog.log("AdjustManager-onAttributionChanged-trackerToken:${adjustAttribution!!.trackerToken}")
            AppLog.log("AdjustManager-onAttributionChanged-trackerName:${adjustAttribution!!.trackerName}")
            AppLog.log("AdjustManager-onAttributionChanged-network:${adjustAttribution!!.network}")
            AppLog.log("AdjustManager-onAttributionChanged-campaign:${adjustAttribution!!.campaign}")
            AppLog.log("AdjustManager-onAttributionChanged-adgroup:${adjustAttribution!!.adgroup}")
            AppLog.log("AdjustManager-onAttributionChanged-creative:${adjustAttribution!!.creative}")
            AppLog.log("AdjustManager-onAttributionChanged-clickLabel:${adjustAttribution!!.clickLabel}")
            AppLog.log("AdjustManager-onAttributionChanged-costType:${adjustAttribution!!.costType}")
            AppLog.log("AdjustManager-onAttributionChanged-costAmount:${adjustAttribution!!.costAmount}")
            AppLog.log("AdjustManager-onAttributionChanged-costCurrency:${adjustAttribution!!.costCurrency}")
            AppLog.log("AdjustManager-onAttributionChanged-fbInstallReferrer:${adjustAttribution!!.fbInstallReferrer}")

            // 尝试打印 clickLabel
            if (!TextUtils.isEmpty(adjustAttribution!!.clickLabel)) {

                var bytes: ByteArray? = null
                try {
                    // The three flags decode the URL-safe alphabet without "=" padding or line
                    // breaks, the same way the master-id step decodes it further down.
                    bytes = Base64.decode(adjustAttribution!!.clickLabel, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val s = String(bytes!!)
                AppLog.log("AdjustManager-onAttributionChanged-s:$s")

            }

            // The exceptions from all of the logging above end up in the catch below, so logging
            // problems never stop the payload and storage steps.
            AppLog.log("AdjustManager-onAttributionChanged-toString:${adjustAttribution!!.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val data = JSONObject()
        try {
            // The full toString of the attribution is kept as "stringinfo" next to the separate
            // fields.
            data.put("stringinfo", adjustAttribution!!.toString())
            data.put("trackerToken", adjustAttribution!!.trackerToken)
            data.put("trackerName", adjustAttribution!!.trackerName)
            data.put("network", adjustAttribution!!.network)
            data.put("campaign", adjustAttribution!!.campaign)
            data.put("adgroup", adjustAttribution!!.adgroup)
            data.put("creative", adjustAttribution!!.creative)
            data.put("clickLabel", adjustAttribution!!.clickLabel)
            data.put("adid", adid)
            data.put("costType", adjustAttribution!!.costType)
            // Concatenation turns the amount into text, so a null costAmount is stored as the
            // string "null" rather than being left out.
            data.put("costAmount", "" + adjustAttribution!!.costAmount)
            data.put("costCurrency", adjustAttribution!!.costCurrency)
            data.put("fbInstallReferrer", adjustAttribution!!.fbInstallReferrer)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.log("AdjustManager-saveAdjustCallbackInfo-error:${e.localizedMessage}")
        }
        AppLog.log("AdjustManager-saveAdjustCallbackInfo2:${data.toString()}")

        // This runs outside the try, so if a put above throws, the entries added before it are
        // still saved.
        AdjustForKotlinUtils.saveAdjustCallbackInfo(data.toString())

        try {
            // 存储 master_id
            if (!TextUtils.isEmpty(adjustAttribution!!.clickLabel)) {

                var bytes: ByteArray? = null
                try {
                    bytes = Base64.decode(adjustAttribution!!.clickLabel,
                        Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val s = String(bytes!!)
                // The decoded label is parsed as a JSON object, and only a non-empty "uid" is
                // written, so a missing uid keeps any earlier ADJUST_MASTER_ID.
                val obj = JSONObject(s)
                val masterId = obj.optString("uid", "")
                if (!TextUtils.isEmpty(masterId)) {
                    AdjustForKotlinUtils.saveStringForStore("ADJUST_MASTER_ID", masterId)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // 存储是否有自然量标记
            if (!TextUtils.isEmpty(adjustAttribution!!.network)) {
                // True means the network is exactly "Organic". An empty
                // network leaves the flag unchanged.
                val naturalInstall = "Organic" == adjustAttribution!!.network
                AdjustForKotlinUtils.saveBooleanForDataStore("Adjust_Organic_installation", naturalInstall)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Unlike the organic flag, this write is not guarded by an emptiness check, so an empty
        // network is stored as well.
        try {
            // 存储 渠道Network 信息
            AdjustForKotlinUtils.saveStringForStore("ADJUST_MEDIA_SOURCE",
                adjustAttribution!!.network)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // AF-绑定媒体信息
        val network = data.optString("network", "Organic")
        // If network was null, JSONObject.put removed the key, so optString falls back to
        // "Organic". The coroutine gets the same payload string that was saved.
        GlobalScope.launch { sendHttp(network, data.toString()) }
    }

}
