/*
 * Handles a finished Graph request, with kind choosing the handling: kind 1 deletes the stored
 * files of the error reports listed in target, while kind 0 and every other kind pass target, and
 * for the last also the response, to static helpers.
 */
package app.callbacks

import app.reports.ReportStore
import com.facebook.GraphRequest
import com.facebook.login.DeviceAuthDialog
import org.json.JSONException
import reportdata.ErrorReport

class GraphCallback(val target: Any, val kind: Int) : GraphRequest.b_2 {
    override fun b(response: com.facebook.g_2) {
        when (kind) {
            0 -> android.support.v4.media.d_2.e(target)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ArrayList<ErrorReport>).run {
                    try {
                        if (response.c_3 == null) {
                            val json = response.d
                            // Files are deleted only when the response has no c_3 and success is
                            // true; a missing success key makes getBoolean throw JSONException, so
                            // every file stays.
                            if (json != null && json.getBoolean("success")) {
                                forEach { report ->
                                    ReportStore.deleteReport(report.fileName)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Reports are kept when the response cannot be read.
                    }
                }
            }
            else -> DeviceAuthDialog.b(target as com.facebook.login.DeviceAuthDialog, response)
        }
    }
}
