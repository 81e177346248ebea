/*
 * Bundles many unrelated callbacks into one class, where the constructor tag a picks the behaviour
 * inside each overridden method, so one instance can act as an interpolator, a function, a JSON
 * parser, a feature-enable callback, a failure listener or an insets listener. Each method
 * branches on a with a when expression, and any tag not matched explicitly falls to that method's
 * else branch, so an instance built with an unexpected tag silently takes the default path of
 * whichever method is called. The class holds no mutable state of its own. Its branches read and
 * write static fields of other classes, such as the process-wide default uncaught exception
 * handler, so calling the same branch twice can matter.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.text.Editable
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import android.view.View

import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.facebook.GraphRequest
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.k_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.v1.g_2
import com.google.protobuf.CodedOutputStream
import com.callevex.app.cp.manager.EventManager
import com.callevex.app.cp.utils.GoogleApiService
import com.tapjoy.TJActivity

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

import net.youmi.overseas.android.YoumiOffersWallSdk

import org.json.JSONException
import org.json.JSONObject

import q5.f0_2
import q5.o_2
import q5.w_2
import q5.x_2

import t1.e

import y2.p_2

import z1.h0_2
import z1.m_2

import z6.f_2

/**
 * The tag a is set at construction and is the only field. Which values mean anything differs per
 * method: accept reacts to 28, apply to 2 through 5 and 14 through 17, b to 21 and 22, and f to 6
 * through 12.
 */
class c(@JvmField val a: Int) :
    Interpolator,
    Function<Any?, Any?>,
    FeatureManager.a_2,
    p_2.a_2,
    TextInputLayout.LengthCounter,
    f_2.a_2,
    f6.a_2.a_3,
    r5.a_2.a_3,
    o2.f_2,
    v4.d_2,
    OnApplyWindowInsetsListener,
    r8.c {
    /**
     * With tag 28 the value is cast to ka.a_2 and passed to YoumiOffersWallSdk.a. Any other tag
     * assumes a Throwable and prints its stack trace, so a non-Throwable argument there throws
     * ClassCastException.
     */
    override fun accept(t: Any) {
        when (a) {
            28 -> YoumiOffersWallSdk.a(t as ka.a_2)
            else -> (t as Throwable).printStackTrace()
        }
    }

    /**
     * Casts the argument to the type each tag expects and returns a boxed result. A mismatched
     * argument type throws ClassCastException rather than returning null.
     */
    override fun apply(t: Any?): Any? {
        when (a) {
            15 -> {
                val cursor: Cursor = t as Cursor
                // Reads only the first column of the next row. An empty cursor yields 0L, so a
                // caller cannot tell a stored zero from no row at all.
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }

            14 -> {
                val sQLiteDatabase: SQLiteDatabase = t as SQLiteDatabase
                // The distinct join returns each transport context that has at least one row in
                // events, and returns it once even when many events reference it. The empty
                // selection-args array matches the query, which has no placeholders.
                return p_2.C(
                    sQLiteDatabase.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    d_2(11)
                ) as List<*>
            }

            // Integer.valueOf boxes the version so it fits the Any? return type.
            2 -> return Integer.valueOf((t as SupportSQLiteDatabase).getVersion())
            3 -> return (t as SupportSQLiteDatabase).inTransaction()
            4 -> return (t as SupportSQLiteStatement).simpleQueryForString()
            5 -> return (t as SupportSQLiteStatement).simpleQueryForLong()
            16 -> {
                val cursor2: Cursor = t as Cursor
                // True when the cursor holds at least one row, whatever its current position.
                return cursor2.getCount() > 0
            }

            // Advances the cursor as a side effect, so repeated calls walk the rows and return
            // false once past the last one.
            17 -> return (t as Cursor).moveToNext()
            else -> {
                // The default branch allocates an array of exactly the length returned by
                // message.k(null) and writes the message into it through a CodedOutputStream
                // wrapping that same array.
                val message: g_2 = t as g_2
                try {
                    val size: Int = message.k(null)
                    val bytes = ByteArray(size)
                    val output: CodedOutputStream.a_2 = CodedOutputStream.a_2(bytes, size)
                    message.b(output)
                    // A nonzero output.V() is treated as a short write, so the array is rejected
                    // rather than returned with unfilled trailing bytes.
                    if (output.V() != 0) {
                        throw java.lang.IllegalStateException("Did not write as much data as expected.")
                    }
                    return bytes
                } catch (e: IOException) {
                    // IOException is rethrown as an unchecked RuntimeException, so callers of
                    // apply see no checked exception. The text comes from message.l with the
                    // target description.
                    throw java.lang.RuntimeException(
                        message.l("byte array"), e
                    )
                }
            }
        }
    }

    /**
     * Parses one JSON object into a value produced by a builder. The reader must be positioned at
     * the start of an object. Unrecognised keys are skipped, so extra fields do not break parsing.
     */
    @Throws(IOException::class)
    override fun b(jsonReader: JsonReader): Any? {
        when (a) {
            21 -> {
                val builder: w_2.a_2 = w_2.a_2()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val nextName: String = jsonReader.nextName()
                    // Key names are first mapped to small indexes, and the index decides which
                    // typed read follows. Only keys that are present get set on the builder, and
                    // an absent key leaves that builder field unset.
                    val index: Int = when (nextName) {
                        "parameterKey" -> 0
                        "templateVersion" -> 1
                        "rolloutVariant" -> 2
                        "parameterValue" -> 3
                        else -> -1
                    }
                    when (index) {
                        0 -> {
                            val nextString: String? = jsonReader.nextString()
                            if (nextString == null) {
                                throw java.lang.NullPointerException("Null parameterKey")
                            }
                            builder.b = nextString
                        }

                        1 -> {
                            builder.d = jsonReader.nextLong()
                        }

                        // rolloutVariant is a nested object read in place. Its own unrecognised
                        // keys are skipped, while rolloutId and variantId must both appear.
                        2 -> {
                            jsonReader.beginObject()
                            var nextName2: String? = null
                            var nextString2: String? = null
                            while (jsonReader.hasNext()) {
                                val nextName3: String = jsonReader.nextName()
                                val c2: Int = when (nextName3) {
                                    "rolloutId" -> 0
                                    "variantId" -> 1
                                    else -> -1
                                }
                                if (c2 == 0) {
                                    nextName2 = jsonReader.nextString()
                                    if (nextName2 == null) {
                                        throw java.lang.NullPointerException("Null rolloutId")
                                    }
                                } else if (c2 != 1) {
                                    jsonReader.skipValue()
                                } else {
                                    nextString2 = jsonReader.nextString()
                                    if (nextString2 == null) {
                                        throw java.lang.NullPointerException("Null variantId")
                                    }
                                }
                            }
                            jsonReader.endObject()
                            // Collects the names of missing fields. For example, if neither is
                            // present, str becomes " rolloutId variantId" and the message reads
                            // "Missing required properties: rolloutId variantId".
                            var str: String = if (nextName2 == null) " rolloutId" else ""
                            if (nextString2 == null) {
                                str = str + " variantId"
                            }
                            if (!str.isEmpty()) {
                                throw java.lang.IllegalStateException("Missing required properties:$str")
                            }
                            // Both values are non-null at this point, because the check above
                            // throws whenever either one is missing.
                            builder.a = x_2(nextName2, nextString2)
                        }

                        3 -> {
                            val nextString3: String? = jsonReader.nextString()
                            if (nextString3 == null) {
                                throw java.lang.NullPointerException("Null parameterValue")
                            }
                            builder.c_3 = nextString3
                        }

                        else -> jsonReader.skipValue()
                    }
                }
                // endObject must follow the loop so the reader is left just after this object for
                // the caller's next read.
                jsonReader.endObject()
                return builder.a()
            }

            22 -> return r5.a_2.g(jsonReader)
            else -> {
                // Any other tag parses an object with name, size, uuid and baseAddress keys. Size
                // and baseAddress are read as longs, name must be non-null, and uuid arrives as
                // Base64 text.
                val builder2: o_2.a_2 = o_2.a_2()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val nextName4: String = jsonReader.nextName()
                    val index: Int = when (nextName4) {
                        "name" -> 0
                        "size" -> 1
                        "uuid" -> 2
                        "baseAddress" -> 3
                        else -> -1
                    }
                    // The nested checks act as a when over 0 to 3: 0 is name, 1 is size, 2 is
                    // uuid, 3 is baseAddress, and any other index skips the value.
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    jsonReader.skipValue()
                                } else {
                                    builder2.a = jsonReader.nextLong()
                                }
                            } else {
                                // The uuid text is Base64-decoded to bytes and then rebuilt as a
                                // String with the charset in f0_2.a. Malformed Base64 makes
                                // Base64.decode throw IllegalArgumentException.
                                val decode: ByteArray = Base64.decode(jsonReader.nextString(), 2)
                                builder2.d = String(decode, f0_2.a)
                            }
                        } else {
                            builder2.b = jsonReader.nextLong()
                        }
                    } else {
                        val nextString4: String? = jsonReader.nextString()
                        if (nextString4 == null) {
                            throw java.lang.NullPointerException("Null name")
                        }
                        builder2.c_3 = nextString4
                    }
                }
                jsonReader.endObject()
                return builder2.a()
            }
        }
    }

    /**
     * Ignores the tag and delegates to TextInputLayout.a for every instance.
     */
    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.a(editable)
    }

    /**
     * Returns the app's minSdkVersion as text. ApplicationInfo.minSdkVersion exists only from API
     * 24, so older devices, like a missing ApplicationInfo, yield an empty string.
     */
    override fun d(context: Context): String? {
        val applicationInfo: ApplicationInfo? = context.getApplicationInfo()
        return if (applicationInfo == null || Build.VERSION.SDK_INT < 24) "" else Integer.toString(
            applicationInfo.minSdkVersion
        )
    }

    /**
     * Receives an enabled flag. Every tag does nothing when z is false, and each tag starts its
     * own setup when z is true.
     */
    override fun f(z: Boolean) {
        when (a) {
            6 -> if (z) {
                // When e2.a_2.b returns true for the class, the branch is skipped. Otherwise any
                // Throwable is passed to e2.a_2.a with that class instead of propagating. Most
                // later branches follow the same wrapping.
                if (!e2.a_2.b(k1.h_2::class.java)) {
                    try {
                        val callback: k1.g_2 = k1.g_2()
                        // The callback is added to the list f first, so it is already registered
                        // when FetchedAppSettingsManager.d() is called.
                        FetchedAppSettingsManager.f.add(callback)
                        FetchedAppSettingsManager.d()
                    } catch (th: Throwable) {
                        e2.a_2.a(k1.h_2::class.java, th)
                    }
                }
            }

            7 -> if (z) {
                com.facebook.c.q = true
            }

            8 -> if (z) {
                if (!e2.a_2.b(s1.f_2::class.java)) {
                    try {
                        s1.f_2.a.a()
                        // After s1.f_2.a.a() runs, the flag becomes true when either collection is
                        // non-empty, and false only when both are empty.
                        if (s1.f_2.c_3.isEmpty() && s1.f_2.d.isEmpty()) {
                            s1.f_2.b = false
                        } else {
                            s1.f_2.b = true
                        }
                    } catch (th: Throwable) {
                        e2.a_2.a(s1.f_2::class.java, th)
                    }
                }
            }

            9 -> if (z) {
                q1.a_2.a()
            }

            10 -> if (z) {
                if (!e2.a_2.b(ModelManager::class.java)) {
                    try {
                        val task: k1.a_2 = k1.a_2(4)
                        try {
                            // Runs the task on the executor returned by com.facebook.c.d(). An
                            // exception from execute, such as a rejection, is swallowed so setup
                            // continues.
                            com.facebook.c.d().execute(task)
                        } catch (e: Exception) {
                            // the task is dropped if the executor rejects it
                        }
                    } catch (th3: Throwable) {
                        e2.a_2.a(
                            ModelManager::class.java, th3
                        )
                    }
                }
            }

            11 -> if (z) {
                if (!e2.a_2.b(com.facebook.appevents.iap.g_2::class.java)) {
                    try {
                        // The result of e.d() selects between two setup paths. On the true path
                        // the atomic flag e is set before g_2.d() is called.
                        if (!e.d()) {
                            com.facebook.appevents.iap.f_2.g()
                        } else {
                            com.facebook.appevents.iap.g_2.e.set(true)
                            com.facebook.appevents.iap.g_2.d()
                        }
                    } catch (th4: Throwable) {
                        e2.a_2.a(com.facebook.appevents.iap.g_2::class.java, th4)
                    }
                }
            }

            12 -> if (z) {
                if (!e2.a_2.b(s1.d_2::class.java)) {
                    try {
                        val handler: s1.d_2 = s1.d_2.a
                        if (!e2.a_2.b(handler)) {
                            try {
                                // The settings lookup has its own try, so a failure there is
                                // reported against the handler instance and the check of
                                // s1.d_2.c_3 below still runs.
                                val settings: com.facebook.internal.f_2? =
                                    FetchedAppSettingsManager.k(com.facebook.c.b(), false)
                                if (settings != null) {
                                    s1.d_2.c_3 = settings.q
                                }
                            } catch (th5: Throwable) {
                                e2.a_2.a(handler, th5)
                            }
                        }
                        // b becomes true whenever c_3 is non-null, including a value stored by an
                        // earlier call. A null settings object leaves both fields unchanged.
                        if (s1.d_2.c_3 != null) {
                            s1.d_2.b = true
                        }
                    } catch (th6: Throwable) {
                        e2.a_2.a(s1.d_2::class.java, th6)
                    }
                }
            }

            else -> if (z) {
                // Locking on d2.a_2.b makes the check-then-install sequence atomic, so two
                // concurrent enables cannot both replace the default handler.
                synchronized(d2.a_2.b) {
                    if (k_2.c()) {
                        d2.a_2.a_3.a()
                    }
                    if (d2.a_2.c_3 != null) {
                        Log.w(
                            "d2.a", "Already enabled!"
                        )
                    } else {
                        // The previous default handler, possibly null, is passed to the d2.a_2
                        // constructor before the new instance becomes the process-wide default.
                        val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
                            Thread.getDefaultUncaughtExceptionHandler()
                        d2.a_2.c_3 = d2.a_2(uncaughtExceptionHandler)
                        Thread.setDefaultUncaughtExceptionHandler(d2.a_2.c_3)
                    }
                }
                // With CrashShield on, stored report files are turned into Graph requests and
                // uploaded as one batch, and b2.b_2.a is set to true first.
                if (FeatureManager.c(FeatureManager.Feature.CrashShield)) {
                    b2.b_2.a = true
                    if (k_2.c()) {
                        if (!com.facebook.internal.h_2.z()) {
                            val b: File? = b2.c.b()
                            // A missing directory and a null result from listFiles both become an
                            // empty array, so the loop then does nothing.
                            val listFiles: Array<File> =
                                if (b == null) arrayOf<File>() else b.listFiles(m_2(1))
                                    ?: arrayOf<File>()
                            val arrayList: MutableList<GraphRequest> = ArrayList<GraphRequest>()
                            for (file in listFiles) {
                                val instrumentData: InstrumentData = InstrumentData(file)
                                // Files for which instrumentData.b() is false are left out of the
                                // batch.
                                if (instrumentData.b()) {
                                    val jSONObject: JSONObject = JSONObject()
                                    try {
                                        jSONObject.put(
                                            "crash_shield", instrumentData.toString()
                                        )
                                        // Arrays.copyOf with length 1 only copies the one-element
                                        // argument array. A value of 12345 from com.facebook.c.b()
                                        // gives the path "12345/instruments".
                                        val format: String = java.lang.String.format(
                                            "%s/instruments", *Arrays.copyOf(
                                                arrayOf<Any>(
                                                    com.facebook.c.b()
                                                ), 1
                                            )
                                        )
                                        arrayList.add(
                                            GraphRequest.c.h(
                                                null,
                                                format,
                                                jSONObject,
                                                b2.a_2(instrumentData, 0)
                                            )
                                        )
                                    } catch (e3: JSONException) {
                                        // a report that cannot be serialized is skipped
                                    }
                                }
                            }
                            // A batch is sent only when at least one request was built. It runs on
                            // the executor from com.facebook.c.d(), so this method returns before
                            // the uploads finish.
                            if (!arrayList.isEmpty()) {
                                val requestBatch: com.facebook.f_2 = com.facebook.f_2(arrayList)
                                h0_2.e(requestBatch)
                                com.facebook.e(requestBatch).executeOnExecutor(com.facebook.c.d(), *arrayOf<Void>())
                            }
                        }
                    }
                    // Set inside the CrashShield check, after the upload is queued, so it stays
                    // unset when that feature is off.
                    e2.a_2.b = true
                }
                // The bare read stores nothing. Its effect is to initialise the class g2.a_2 on
                // first access.
                if (FeatureManager.c(FeatureManager.Feature.ThreadCheck)) {
                    // loads the thread check handler
                    g2.a_2.a
                }
            }
        }
    }

    /**
     * Tag 0 maps the input fraction through Transition.d, and every other tag uses Transition.g.
     */
    override fun getInterpolation(f2: Float): Float {
        when (a) {
            0 -> return Transition.d(f2)
            else -> return Transition.g(f2)
        }
    }

    /**
     * Ignores the result for every tag.
     */
    override fun c(result: f6.b_2?) {
    }

    /**
     * Tag 25 reports the exception's localized message under data_key in the event
     * af_fcm_load_error.
     */
    override fun h(exc: Exception) {
        when (a) {
            25 -> {
                val hashMap: MutableMap<String, String> = LinkedHashMap<String, String>()
                hashMap["data_key"] = exc.getLocalizedMessage()
                val s: String = "af_fcm_load_error"
                EventManager.reportEvent(s, hashMap)
            }

            else -> {
                // Other tags write several log lines through b5.b_2.j. The logging sits in its own
                // try, so an exception while logging cannot prevent the sendService call below.
                b5.b_2.j("GoogleApiService-addOnFailureListener")
                try {
                    exc.printStackTrace()
                    b5.b_2.j(
                        "GoogleApiService-addOnFailureListener-" + z8.d_2.a
                    )
                    b5.b_2.j("GoogleApiService-addOnFailureListener-" + exc.message)
                    b5.b_2.j(
                        "GoogleApiService-addOnFailureListener-" + Log.getStackTraceString(
                            exc
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // For a null message, toString() yields the text "null" rather than failing, so
                // sendService always receives a non-null string.
                val exc2: String = exc.message.toString()
                GoogleApiService.sendService(exc2, false)
            }
        }
    }

    override // androidx.core.view.OnApplyWindowInsetsListener
    /**
     * Ignores the tag and returns whatever TJActivity.a produces for the view and insets.
     */
    fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        return TJActivity.a(view, windowInsetsCompat)
    }
}
