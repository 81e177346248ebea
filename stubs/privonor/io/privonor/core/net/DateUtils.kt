// Stand-in for the Privonor SDK's date helper (io.privonor.core.net.DateUtils), used by DeviceInfo.
package io.privonor.core.net

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /** Milliseconds since the epoch as an ISO 8601 UTC time, e.g. 2026-12-17T01:05:47Z. */
    fun formatTimeStamp(millis: Long): String? =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))
}
