/*
 * Collects device signals for a caller: it writes DRM unique ids, user agent strings and their
 * escaped form into a supplied JSONObject, checks one path for the setuid bit through a shell
 * listing, and looks for VPN-style interface names. The helpers share no state with each other.
 * Each one catches its own exceptions, so a failure leaves the JSONObject partly filled or returns
 * false instead of throwing.
 */
package com.callevex.app.cp.utils.devices

import android.content.Context
import android.media.MediaDrm
import android.util.Base64
import android.util.Log
import android.webkit.WebSettings
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.util.Collections
import java.util.UUID
import java.security.MessageDigest
import org.json.JSONObject

object DeviceInfoUtils {

    /**
     * Public mutable slot with no locking; DeviceManager.clear reads it, and nothing in this
     * object assigns it.
     */
    @JvmField
    var cachedValue: String? = null

    /**
     * Scheme id built from most and least significant bits. MediaDrm throws for a scheme the
     * device does not support, and putDrmDeviceId catches that.
     */
    @JvmField
    val drmUuidPrimary = UUID(-1301668207276963122L, -6645017420763422227L)

    @JvmField
    val drmUuidSecondary = UUID(-2129748144642739255L, 8654423357094679310L)

    @JvmField
    val drmUuidTertiary = UUID(-7348484286925749626L, -6083546864340672619L)

    @JvmField
    val drmUuidQuaternary = UUID(1186680826959645954L, -5988876978535335093L)

    /**
     * Writes prefix+"S256" from the SHA-256 hex of the raw id, then prefix as NO_WRAP Base64. If the second
     * read fails, only the first key remains. Schemes the device lacks throw and are only logged.
     */
    @JvmStatic
    fun putDrmDeviceId(data : JSONObject, uid : UUID, prefix : String) {
        // Kept nullable so that finally releases only an instance that is still open.
        var drm: MediaDrm? = null
        try {
            drm = MediaDrm(uid)
            val deviceUniqueId = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            // Each digest byte is formatted as two lowercase hex digits, so the 32-byte hash
            // becomes a 64-character string.
            data.put(prefix + "S256", MessageDigest.getInstance("SHA-256").digest(deviceUniqueId).joinToString("") { "%02x".format(it) })
            drm.release()
            // Cleared before reopening: if the second constructor throws, finally does not release
            // the already released instance again.
            drm = null
            drm = MediaDrm(uid)
            data.put(
                prefix,
                Base64.encodeToString(drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID), Base64.NO_WRAP)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            drm?.release()
        }
    }

    /**
     * Writes sys_ua, web_ua and des_ua, each in its own try so one failure does not stop the rest;
     * org.json removes a key when put is given null.
     */
    @JvmStatic
    fun putUserAgents(context: Context, data : JSONObject) {
        try {
            data.put("sys_ua", System.getProperty("http.agent"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            data.put("web_ua", WebSettings.getDefaultUserAgent(context))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The WebView agent is preferred; Throwable is caught so that errors, not just exceptions,
        // fall back to the system property.
        var defaultUA: String? = null
        try {
            defaultUA = WebSettings.getDefaultUserAgent(context)
        } catch (ignored: Throwable) {
            defaultUA = System.getProperty("http.agent")
        }

        // If both sources give null, des_ua is an empty string.
        val buffer = StringBuilder()
        if (defaultUA != null) {
            val length = defaultUA.length
            for (index in 0..<length) {
                val ch = defaultUA[index]
                if (ch.code > 0x1F && ch.code < 0x7F) {
                    buffer.append(ch)
                } else {
                    buffer.append(String.format("\\u%04x", Integer.valueOf(ch.code)))
                }
            }
        }

        try {
            data.put("des_ua", buffer.toString())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Runs ls -l and checks index 3 of the first output line, the owner-execute slot: "-rwsr-xr-x"
     * gives true, while "S" or "x" gives false. Any error or empty output also gives false.
     */
    @JvmStatic
    fun isSetuidFile(path: String): Boolean {
        var isSeted = false
        var fileStatusResult: Process? = null
        try {
            fileStatusResult = Runtime.getRuntime().exec("ls -l $path")
            val fileStatusOutput = BufferedReader(
                InputStreamReader(
                    fileStatusResult!!.inputStream,
                    Charset.forName("UTF-8")
                )
            )

            // Only the first line is read; for a directory that line is "total N", so the result
            // is false.
            val statusLine = fileStatusOutput.readLine()
            if (statusLine != null && statusLine.length >= 4) {
                val setSign = statusLine[3]
                isSeted = setSign == 's'
            }
            fileStatusOutput.close()
        } catch (ignored: Exception) {
        } finally {
            // The process is destroyed whether or not it has exited.
            if (fileStatusResult != null) {
                try {
                    fileStatusResult!!.destroy()
                } catch (ignored: java.lang.Exception) {
                }
            }
        }
        return isSeted
    }

    /**
     * Returns only true or false despite the nullable type. The names are matched as substrings,
     * so "tun0" and "tun01" match but "tun1" does not; an exception gives false.
     */
    @JvmStatic
    fun isInVpn(): Boolean? {
        try {
            val networkInterfaceNames = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in networkInterfaceNames) {
                val networkInterfaceName = intf.getName()
                if (networkInterfaceName.contains("tun0") || networkInterfaceName.contains("ppp0")) {
                    Log.i("TAG", "isDeviceInVPN  current device is in VPN.")
                    return true
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }
}
