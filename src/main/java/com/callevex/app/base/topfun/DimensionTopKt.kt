package com.callevex.app.base.topfun

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Same as DimensionUtils.dpToPx, as an extension on the dp value.
 */
fun Float.dpToPx(): Int = DimensionUtils.dpToPx(this)

fun dpToPxFloat(dp: Float): Float = DimensionUtils.dpToPxFloat(dp)

/**
 * The local midnight that starts the day of the given time (today by default), in milliseconds.
 */
fun startOfDay(time: Long = System.currentTimeMillis()): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * Milliseconds since the epoch as local "yyyy-MM-dd HH:mm:ss", for logs.
 */
fun formatTimestamp(timestamp: Long): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(timestamp))
}
