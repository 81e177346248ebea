package com.callevex.app.cp.room.enpty

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One run of the play-time query, keyed by logId (the run's time in milliseconds, as text). Every
 * other column is nullable and is set after construction.
 */
@Keep
@Entity(tableName = "time_log_table")
class TimeLogData(
    @Keep @ColumnInfo(name = "logId") @PrimaryKey var logId: String,
) {
    @Keep
    @ColumnInfo(name = "packageNames")
    var packageNames: String? = null

    @Keep
    @ColumnInfo(name = "userId")
    var userId: String? = null

    /**
     * The query window, in epoch milliseconds.
     */
    @Keep
    @ColumnInfo(name = "startTime")
    var startTime: Long? = null

    @Keep
    @ColumnInfo(name = "endTime")
    var endTime: Long? = null

    @Keep
    @ColumnInfo(name = "queryResult")
    var queryResult: String? = null

    @Keep
    @ColumnInfo(name = "cacheTime")
    var cacheTime: Long? = null

    @Keep
    @ColumnInfo(name = "reportResults")
    var reportResults: String? = null

    @Keep
    @ColumnInfo(name = "resultsMsg")
    var resultsMsg: String? = null
}
