/*
 * Holds a usage-time query result: a duration in milliseconds and a status or error message.
 */
package com.callevex.app.cp.time.utils

data class  QueryTimeData(var duration: Long = 0,var msg:String="")
