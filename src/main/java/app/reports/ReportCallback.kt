/*
 * Handles a Graph request response according to kind. Kinds 0 and 1 delete the report files of
 * instrument data once the server answers with success true, and any other kind passes the
 * response to DeviceAuthDialog.a. Kind 1 runs under a crash guard for ErrorReportHandler: it does
 * nothing while that class is flagged as crashing, and any throwable is handed to the guard.
 */
package app.reports

import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.g_2
import com.facebook.internal.instrument.InstrumentData
import com.facebook.login.DeviceAuthDialog

import crashshield.CrashGuard
import errorreport.ErrorReportHandler

import org.json.JSONException
import org.json.JSONObject

class ReportCallback(@JvmField val target: Any?, @JvmField val kind: Int) : GraphRequest.b_2 {
    override fun b(response: g_2) {
        val json: JSONObject? = response.d
        val error: FacebookRequestError? = response.c_3
        when(kind) {
            0 -> {
                val data = target as InstrumentData
                if (error == null) {
                    try {
                        // A file is deleted only when there is no error and the JSON holds success
                        // true. A null JSON, a false value, or a missing key (whose JSONException
                        // is swallowed) keeps the file.
                        json?.getBoolean("success")?.let {
                            if(it) {
                                ReportFiles.delete(data.a)
                            }
                        }
                    } catch (_: JSONException) {
                    }
                }
            }
            1 -> {
                val list = target as List<InstrumentData>
                if (!CrashGuard.isObjectCrashing(ErrorReportHandler::class.java)) {
                    try {
                        if (error == null) {
                            try {
                                json?.getBoolean("success")?.let {
                                    if(it) {
                                        // One success response covers the whole list, so every
                                        // listed file is deleted in the same pass.
                                        for (data in list) {
                                            ReportFiles.delete(data.a)
                                        }
                                    }
                                }
                            } catch (_: JSONException) {
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ErrorReportHandler::class.java, e)
                    }
                }
            }
            else -> {
                DeviceAuthDialog.a(target as DeviceAuthDialog, response)
            }
        }
    }
}
