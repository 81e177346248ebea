/*
 * Implements a single object that serves many unrelated callback interfaces at once: interpolator,
 * JSON element parser, cursor and record transformer, feature-flag callback, cancel listener, task
 * continuation and throwable consumer. The constructor code a picks which branch each multi-branch
 * method runs, so one instance only ever takes the branches matching its code. The feature
 * callback f switches app-event subsystems on, and several of its branches first ask CrashGuard
 * whether the owning class is blocked and hand any Throwable to CrashGuard.handle. The instance
 * holds no state besides a; every flag it sets lives in static fields of the subsystems it
 * touches.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import autologging.AutoLogger
import app.callbacks.GraphCallback
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.gps.topics.GpsTopicsManager
import com.facebook.c
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.h_2
import com.facebook.k_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.components.ComponentRegistrar
import com.callevex.app.cp.utils.GoogleApiService
import components.RegistrarProcessor
import consumers.ResultConsumer
import errorreports.ErrorReport
import errorreports.ErrorReportComparator
import eventfilters.EventBlocklist
import eventfilters.ParameterFilter
import eventhooks.EventHooks
import eventsetup.EventSetup
import eventstore.LocalEventStore
import eventtracking.EventTracker
import listeners.ListenerRegistry
import logging.AppLog
import net.youmi.overseas.android.base.YoumiBaseFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import priorities.PriorityCodes
import reportjson.ReportJsonCodec
import reportmodel.ArchBuildId
import reportmodel.CrashReport
import reportstore.ReportStore
import runners.AppEventTask
import safety.CrashGuard
import serialization.ReportSerializer
import sessionmodel.SessionRecord
import sessions.SessionEventCodec
import sessions.SessionState
import support.ConsoleLogger
import support.ReportFileFilter
import tasks.CancelListener
import tasks.PendingTask
import tasks.TaskContinuation
import transport.PayloadTransformer
import transportcontext.ContextRecord
import versioning.VersionComponent

/** Shared callback whose behaviour for each interface is chosen by [a]. */
class d_2(val a: Int) : Interpolator, FeatureManager.a_2, LocalEventStore.QueryFunction,
    ShapeAppearanceModel.CornerSizeUnaryOperator, VersionComponent.Extractor, RegistrarProcessor,
    ReportJsonCodec.ElementParser, PayloadTransformer, TaskContinuation, ListenerRegistry.Listener, CancelListener,
    ResultConsumer {

    /**
     * Returns the registrar's component list as is, without filtering or copying it here.
     */
    override fun process(registrar: ComponentRegistrar): List<*> = registrar.components

    override fun apply(size: CornerSize?) = MaskableFrameLayout.b(size)

    /**
     * Codes 16 and 17 delegate to dedicated ReportJsonCodec parsers, and code 18 builds an
     * ArchBuildId inline. Any other code falls through to the generic parseElement.
     */
    override fun parse(reader: JsonReader): Any = when (a) {
        16 -> ReportJsonCodec.parseEntry(reader)
        17 -> ReportJsonCodec.parseItem(reader)
        18 -> {
            ReportJsonCodec.encoder
            // Keys may arrive in any order, and unrecognised names are skipped with skipValue. An
            // object carrying extra fields therefore still parses as long as the three required
            // ones are present.
            reader.beginObject()
            var arch: String? = null
            var libraryName: String? = null
            var buildId: String? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "libraryName" -> {
                        libraryName = reader.nextString()
                        if (libraryName == null) {
                            throw NullPointerException("Null libraryName")
                        }
                    }
                    "arch" -> {
                        arch = reader.nextString()
                        if (arch == null) {
                            throw NullPointerException("Null arch")
                        }
                    }
                    "buildId" -> {
                        buildId = reader.nextString()
                        if (buildId == null) {
                            throw NullPointerException("Null buildId")
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Collects the names of absent fields in the fixed order arch, libraryName, buildId.
            // For example, {"arch":"x","buildId":"y"} leaves missing as " libraryName", and the
            // exception reads "Missing required properties: libraryName".
            var missing = if (arch == null) " arch" else ""
            if (libraryName == null) {
                missing = missing + " libraryName"
            }
            if (buildId == null) {
                missing = missing + " buildId"
            }
            if (missing.isNotEmpty()) {
                throw IllegalStateException("Missing required properties:" + missing)
            }
            // Reaching this line means all three locals were set, because any absent one was
            // reported just above.
            ArchBuildId(arch, libraryName, buildId)
        }
        else -> ReportJsonCodec.parseElement(reader)
    }

    /**
     * Cancellation has no further effect: the branch only writes a log line.
     */
    override fun onCanceled() {
        GoogleApiService
        AppLog.log("GoogleApiService-addOnCanceledListener")
    }

    /**
     * The first matching feature wins, checked in order: television, watch, automotive, embedded.
     * A device reporting both television and automotive therefore yields "tv". The automotive and
     * embedded checks are guarded by API 23 and API 26, the levels at which those feature
     * constants were introduced. A device matching none of them gets an empty string.
     */
    override fun extract(context: Context): String {
        val pm = context.packageManager

        return if (pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            "tv"
        } else if (pm.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            "watch"
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
        ) {
            "auto"
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            pm.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)
        ) {
            "embedded"
        } else {
            ""
        }
    }

    /**
     * Dispatches on a to one subsystem: codes 2 to 9 each have their own branch, and every other
     * code uploads stored error reports. Apart from code 2's else arm and code 9, the branches act
     * only when enabled is true. A false value is ignored in those branches.
     */
    override fun f(enabled: Boolean) {
        when (a) {
            2 -> if (enabled) {
                c.o = true
            } else {
                c.a
            }
            3 -> {
                if (enabled) {
                    EventSetup.instance
                    // This is the guard pattern used across f: do nothing while CrashGuard reports
                    // the class as blocked. Otherwise catch every Throwable and route it to
                    // CrashGuard.handle so that it does not reach the caller.
                    if (CrashGuard.isBlocked(EventSetup::class.java)) return
                    try {
                        // The inner catch absorbs any Exception from submitting the task. The
                        // outer catch therefore only sees non-Exception throwables such as Errors.
                        try {
                            c.d().execute(AppEventTask(2))
                        } catch (e: Exception) {
                            h_2.a
                            c.a
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(EventSetup::class.java, th)
                    }
                }
            }
            4 -> {
                if (enabled) {
                    val tag = com.facebook.appevents.cloudbridge.b_2.b
                    try {
                        // Builds a GET request for the path formed from c.b() followed by
                        // "/cloudbridge_settings", with a_2(0) as its callback. It is logged
                        // before d() is called on it.
                        val request = GraphRequest(
                            null,
                            "${c.b()}/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            com.facebook.appevents.cloudbridge.a_2(0),
                        )
                        ConsoleLogger.log(
                            LoggingBehavior.APP_EVENTS,
                            tag,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.d()
                    } catch (e: JSONException) {
                        ConsoleLogger.log(
                            LoggingBehavior.APP_EVENTS,
                            tag,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            v0_2.Q(e)
                        )
                    }
                }
            }
            5 -> {
                if (enabled) {
                    GpsTopicsManager.a
                    if (CrashGuard.isBlocked(GpsTopicsManager::class.java)) return
                    try {
                        GpsTopicsManager.a.set(true)
                    } catch (th: Throwable) {
                        CrashGuard.handle(GpsTopicsManager::class.java, th)
                    }
                }
            }
            6 -> {
                if (enabled) {
                    EventTracker.instance
                    if (CrashGuard.isBlocked(EventTracker::class.java)) return
                    try {
                        EventTracker.enabled = true
                        EventTracker.instance.start()
                    } catch (th: Throwable) {
                        CrashGuard.handle(EventTracker::class.java, th)
                    }
                }
            }
            7 -> {
                if (enabled) {
                    ParameterFilter.instance
                    if (CrashGuard.isBlocked(ParameterFilter::class.java)) return
                    try {
                        // Once the filter is enabled, later calls return at once and do not reload
                        // the rules.
                        if (ParameterFilter.enabled) return
                        val filter = ParameterFilter.instance
                        if (!CrashGuard.isBlocked(filter)) {
                            try {
                                // Reads cached app settings for the id from c.b(). When none are
                                // available, the existing rules are left untouched.
                                val settings = FetchedAppSettingsManager.k(c.b(), false)
                                if (settings != null) {
                                    filter.loadRules(settings.u)
                                }
                            } catch (th: Throwable) {
                                CrashGuard.handle(filter, th)
                            }
                        }
                        // The filter is enabled only when at least one event rule or parameter
                        // rule was loaded. With both lists empty it stays disabled, and the next
                        // call tries loading again.
                        ParameterFilter.enabled =
                            !ParameterFilter.eventRules.isEmpty() || !ParameterFilter.paramRules.isEmpty()
                    } catch (th: Throwable) {
                        CrashGuard.handle(ParameterFilter::class.java, th)
                    }
                }
            }
            8 -> {
                if (enabled) {
                    EventBlocklist.instance
                    if (CrashGuard.isBlocked(EventBlocklist::class.java)) return
                    try {
                        val blocklist = EventBlocklist.instance
                        if (!CrashGuard.isBlocked(blocklist)) {
                            try {
                                val settings = FetchedAppSettingsManager.k(c.b(), false)
                                if (settings != null) {
                                    // The blocklist is replaced only when h_2.g returns a non-null
                                    // collection, so unparseable settings keep the previous
                                    // events.
                                    val events = h_2.g(settings.r)
                                    if (events != null) {
                                        EventBlocklist.blockedEvents = events
                                    }
                                }
                            } catch (th: Throwable) {
                                CrashGuard.handle(blocklist, th)
                            }
                        }
                        // The flag is only ever set to true here and never cleared. An empty
                        // blocklist simply leaves it as it was.
                        if (!EventBlocklist.blockedEvents.isNullOrEmpty()) {
                            EventBlocklist.enabled = true
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(EventBlocklist::class.java, th)
                    }
                }
            }
            9 -> {
                EventHooks.instance
                if (enabled) {
                    AutoLogger.instance
                    if (CrashGuard.isBlocked(AutoLogger::class.java)) return
                    try {
                        // Code 9 is the only branch that mirrors enabled in both directions onto
                        // AutoLogger.enabled.
                        AutoLogger.enabled.set(true)
                    } catch (th: Throwable) {
                        CrashGuard.handle(AutoLogger::class.java, th)
                    }
                } else {
                    AutoLogger.instance
                    if (CrashGuard.isBlocked(AutoLogger::class.java)) return
                    try {
                        AutoLogger.enabled.set(false)
                    } catch (th: Throwable) {
                        CrashGuard.handle(AutoLogger::class.java, th)
                    }
                }
            }
            else -> {
                if (enabled) {
                    c.a
                    // Uploading runs only when k_2.c() is true and h_2.z() is false.
                    if (k_2.c() && !h_2.z()) {
                        val reportDir = ReportStore.reportDir()
                        val errorReports: Array<File> =
                            if (reportDir == null) arrayOf() else reportDir.listFiles(ReportFileFilter(2))
                        val reportList = ArrayList<ErrorReport>()
                        for (file in errorReports) {
                            val report = ErrorReport(file)
                            // Reports lacking an error message or a timestamp are dropped before
                            // sorting.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reportList.add(report)
                            }
                        }
                        // After sorting, at most the first 1000 reports go into the JSON payload.
                        // For example, 1500 valid reports produce a 1000-element array, while
                        // GraphCallback still receives the full list of 1500.
                        reportList.sortWith(ErrorReportComparator())
                        val jsonArray = JSONArray()
                        for (i in reportList.indices) {
                            if (i == 1000) {
                                break
                            }
                            jsonArray.put(reportList[i])
                        }
                        ReportStore.sendReports("error_reports", jsonArray, GraphCallback(reportList, 1))
                    }
                }
            }
        }
    }

    /**
     * Ignores the finished task and always returns -1.
     */
    override fun then(task: PendingTask<*>): Any {
        SessionState.instance
        return -1
    }

    /**
     * Code 0 uses Transition.a, and every other code uses Transition.h.
     */
    override fun getInterpolation(fraction: Float) = when (a) {
        0 -> Transition.a(fraction)
        else -> Transition.h(fraction)
    }

    /**
     * Code 11 maps cursor rows to ContextRecords, and code 12 reads a single long from the first
     * row. Code 20 serialises a CrashReport to UTF-8 JSON bytes, and any other code encodes a
     * SessionRecord to bytes.
     */
    override fun apply(obj: Any): Any? = when (a) {
        11 -> {
            val cursor = obj as Cursor
            val
                    accessor = LocalEventStore.defaultEncoding
            val arraylist = ArrayList<Any>()
            // Walks every remaining row. Column 1 supplies the backend name, column 2 a numeric
            // priority code resolved by PriorityCodes.fromValue, and column 3 optional
            // Base64-encoded extras.
            while (cursor.moveToNext()) {
                val builder =
                    ContextRecord.builder()
                builder.setBackendName(cursor.getString(1))
                builder.setPriority(
                    PriorityCodes.fromValue(
                        cursor.getInt(2)
                    )
                )
                val string = cursor.getString(3)
                // A null column leaves extras null instead of decoding it, so records stored
                // without extras come back without them.
                builder.extras = if (string == null) null else
                    Base64.decode(string, 0)
                arraylist.add(builder.build())
            }
            arraylist
        }
        12 -> {
            val cursor = obj as Cursor
            val
                    accessor = LocalEventStore.defaultEncoding
            // An empty cursor yields null rather than a default number.
            if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                null
            }
        }
        20 -> {
            val meta = obj as CrashReport
            ReportSerializer.shared
            ReportJsonCodec.encoder.encode(meta).toByteArray(Charset.forName("UTF-8"))
        }
        else -> {
            val original = obj as SessionRecord
            val provider = SessionEventCodec.encoder
            val output = ByteArrayOutputStream()
            // An IOException is swallowed, so a failed encode returns whatever bytes were written
            // before it, possibly an empty array.
            try {
                provider.encode(original, output)
            } catch (unused: IOException) {
            }
            output.toByteArray()
        }
    }

    /**
     * Code 28 forwards the throwable to YoumiBaseFragment.ym_if, and every other code prints its
     * stack trace. A null or non-Throwable argument makes the cast throw.
     */
    override fun accept(obj: Any?) = when (a) {
        28 -> YoumiBaseFragment.ym_if(obj as Throwable)
        27, 26 -> (obj as Throwable).printStackTrace()
        else -> (obj as Throwable).printStackTrace()
    }
}
