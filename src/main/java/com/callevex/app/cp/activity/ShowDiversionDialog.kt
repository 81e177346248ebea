/*
 * Reads a date from the stored deploy JSON, then shows the diversion dialog with the view model's
 * URL and that date text.
 */
package com.callevex.app.cp.activity

import com.callevex.app.cp.dialog.DiversionDialog
import com.callevex.app.cp.manager.SpManager
import java.text.SimpleDateFormat
import org.json.JSONObject

suspend fun CpMainActivity.showDiversionDialog() {
    var formatTime = ""
    try {
        if (SpManager.loadDeployJson() != null) {
            val deployJson: String = SpManager.loadDeployJson()!!
            // A missing key or malformed JSON throws here, and the catch leaves the date text
            // empty.
            val configObj = JSONObject(deployJson).getLong("lucky_diversion_time")
            if (configObj != 0L) {
                val format = SimpleDateFormat("MM.dd.yyyy")
                // The stored value is in seconds, so times 1000 gives milliseconds. A value of 0
                // skips formatting.
                val times = format.format(configObj * 1_000)
                formatTime = times.toString()
            }
        }
    } catch (e: Exception) {
        formatTime = ""
    }
    // diversionLiveData must already hold a value, because the !! throws otherwise.
    val url = mViewModel.diversionLiveData.value!!
    val pop = DiversionDialog(this, url, formatTime)
    pop.show()
}
