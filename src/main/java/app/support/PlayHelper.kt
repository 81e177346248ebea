/*
 * Holds unrelated helpers on one class that implements several interfaces. It has logging gated on
 * the "FirebaseCrashlytics" tag, fixed or pass-through interface overrides, and a suspend entry
 * that posts a service notification. The companion adds utilities for RSA public-key parsing,
 * fetching a key by kid on a background thread, SHA256withRSA verification, gzip compression and
 * packing a duration into one Long. The class keeps no fields, so the four companion instances act
 * alike. verifySignature and gzipCompress turn failures into false or null, while parsePublicKey
 * throws on malformed input.
 */
package app.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import c0.d_2

import coil.network.c

import app.notification.NotificationHelper

import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.h9_2
import com.google.android.play.core.integrity.m0_2
import com.google.firebase.sessions.z_2
import com.google.gson.internal.m_2
import com.callevex.app.cp.manager.AppManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.GZIPOutputStream

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import r4.p3_2
import r4.w_2

import v4.f_2
import v4.g_2
import v4.j_2

class PlayHelper : c, z_2, m_2, e0.a_2, f_2, p3_2 {

    fun isLoggable(level: Int): Boolean {
        // Levels 4 and up always pass; lower levels pass only if the tag is enabled. So logWarning
        // (5) always logs, while logDebug (3) and logVerbose (2) depend on the device's log
        // settings.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }
    fun logDebug(s: String?) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", s, null)
        }
    }

    fun logVerbose(s: String?) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", s, null)
        }
    }
    fun logWarning(s: String?, e: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", s, e)
        }
    }

    override fun a(): Boolean {
        return true
    }
    override fun b(key: a0.b_2, value: d_2) {}
    override fun c(key: a0.b_2): File? {
        return null
    }
    override fun d(): Long {
        // Multiplies wall-clock milliseconds by 1000, so the value is in microseconds; 1,700 ms
        // becomes 1,700,000.
        return System.currentTimeMillis() * 1000L
    }
    override fun e(data: Any?): g_2 {
        val bundle = data as Bundle?
        val code = m3.a_2.h
        // A bundle holding the "google.messenger" key is replaced by null. Any other bundle, or a
        // null one, is passed to j_2.e unchanged.
        return if (bundle != null && bundle.containsKey("google.messenger")) j_2.e(null) else j_2.e(bundle)
    }
    override fun f(): Any? {
        // Returns a new, empty TreeMap on each call, so callers never share one.
        return TreeMap<Any, Any>()
    }
    override fun shutdown() {
    }
    override fun zza(): Any? {
        val list = w_2.a
        return (f9_2.b.get() as h9_2).A()
    }

    /**
     * Returns without posting when title or content is null or empty. That means
     * showServiceNotification's fallback to the app-name string is never reached from here. Any
     * exception is printed, and the same z8.d_2.a value is returned on every path.
     */
    suspend fun launchAppIntent(params: Map<*, *>?, title: String?, content: String?, flag: Boolean): Any {
        try {
            if (TextUtils.isEmpty(title)) return z8.d_2.a
            if (TextUtils.isEmpty(content)) return z8.d_2.a
            val intent = Intent("android.intent.action.VIEW")
            intent.addFlags(268435456)
            // Same fixed URI and package restriction as the foreground-service notification, so
            // both open the same in-app target.
            intent.data = Uri.parse("sampleapp://empty.sample.example")
            intent.setPackage(AppManager.getContext().packageName)
            NotificationHelper.showServiceNotification(AppManager.getContext(), intent, title, content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return z8.d_2.a
    }

    companion object {
        @JvmField
        val INSTANCE = PlayHelper()

        @JvmField
        val NULL = q.e("NULL", 8)

        @JvmField
        val SHARED = PlayHelper()

        @JvmField
        val DEFAULT = PlayHelper()

        @JvmField
        val EMPTY = PlayHelper()

        /**
         * Upper limits used by durationOf: MAX_NANOS bounds the nanosecond form, and MAX_MILLIS is
         * the clamp for the millisecond form.
         */
        private const val MAX_NANOS = 4611686018426999999L
        private const val MAX_MILLIS = 4611686018427387903L

        /**
         * 解析 PEM 格式的 RSA 公钥。
         *
         * 剥离 PEM 头尾和换行符后，用 Base64 解码得到 DER 编码字节，
         * 再通过 X509EncodedKeySpec + KeyFactory 生成 PublicKey 对象。
         *
         * @param pem PEM 格式的公钥字符串
         * @return 解析后的 PublicKey 实例
         */
        @JvmStatic
        fun parsePublicKey(pem: String): PublicKey {
            // Only "\n" is stripped, so a "\r" from CRLF line endings stays in the text passed to
            // Base64.decode.
            val bytes = Base64.decode(
                pem.replace("\n", "")
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", ""),
                Base64.DEFAULT
            )
            val spec = X509EncodedKeySpec(bytes)
            return KeyFactory.getInstance("RSA").generatePublic(spec)
        }

        /**
         * 通过 kid 在后台线程请求 /.well-known/oauth/openid/keys/，最多等待 5 秒。
         *
         * @param kid 要匹配的密钥标识符
         * @return 后台任务写入的结果，超时时可能为 null
         */
        @JvmStatic
        fun fetchKeyByKid(kid: String): String? {
            val uri = URL("https",
                "www." + com.facebook.c.t,
                "/.well-known/oauth/openid/keys/")
            val httpLock = ReentrantLock()
            val httpCond = httpLock.newCondition()
            val response = Ref.ObjectRef<String>()

            // The task gets the lock and condition so it can signal this thread once it has
            // written response.element.
            com.facebook.c.d().execute(KeyFetchTask(uri, response, kid, httpLock, httpCond, 0))

            httpLock.withLock {
                // Waits at most 5000 ms. If the task has not written a result by then, null is
                // returned and the task may still finish later.
                httpCond.await(5000, TimeUnit.MILLISECONDS)
            }
            return response.element
        }

        @JvmStatic
        fun verifySignature(
            key: PublicKey?,
            message: String,
            signature: String,
        ): Boolean {
            // Any exception becomes false: an unknown algorithm, an unusable key, or a signature
            // that is not valid URL-safe Base64.
            return try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(key)
                sig.update(message.toByteArray(kotlin.text.a_2.b))
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                sig.verify(signatureBytes)
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun gzipCompress(bytes: ByteArray): ByteArray? {
            // Empty input returns null before any stream is opened.
            if (bytes.isEmpty()) {
                return null
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            var gzipOutputStream: GZIPOutputStream? = null
            var result: ByteArray? = null
            try {
                gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
                // If the write fails, the stream is still finished below, so the result can be a
                // complete gzip stream holding fewer bytes than the input.
                gzipOutputStream.write(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                gzipOutputStream?.finish()
                gzipOutputStream?.close()
                // result is set only after finish and close succeed. If either throws, null is
                // returned.
                result = byteArrayOutputStream.toByteArray()
                byteArrayOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        // 能以纳秒表示时返回纳秒值左移一位；否则换算为毫秒，限幅后左移一位并将最低位置 1
        @JvmStatic
        fun durationOf(normalValue: Long, unit: DurationUnit): Long {
            // Finds how many units of the given unit fit under MAX_NANOS. Values within ± that
            // bound go to the nanosecond branch.
            val maxNsInUnit = m0_2.n(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
            return when {
                // Shifting left by one leaves the low bit 0, which marks the nanosecond form.
                normalValue in -maxNsInUnit..maxNsInUnit -> (m0_2.n(normalValue, unit, DurationUnit.NANOSECONDS) shl 1)
                else -> ((DurationUnit.MILLISECONDS.toTimeUnit().convert(normalValue, unit.toTimeUnit())
                    .coerceIn(-MAX_MILLIS, MAX_MILLIS) shl 1) + 1)
            }
        }

        @JvmStatic
        fun toDuration(value: Int, unit: DurationUnit): Long {
            // For units up to SECONDS the nanosecond form is used directly, without durationOf's
            // range check.
            if (unit <= DurationUnit.SECONDS) {
                return (m0_2.n(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1)
            } else {
                // Larger units such as MINUTES go through durationOf, which picks the nanosecond
                // or millisecond form by magnitude.
                return durationOf(value.toLong(), unit)
            }
        }
    }
}
