/*
 * Room row for the notification table, one per oid, tid and uid triple, holding a time value and
 * five Int notification fields that start at 0.
 */
package com.callevex.app.cp.room.enpty

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

@Keep
@Entity(tableName = "TaskTimeNotificationData", primaryKeys = ["oid", "tid", "uid"])
class TaskTimeNotificationData(
    @Keep @ColumnInfo(name = "oid") var oid: String,
    @Keep @ColumnInfo(name = "tid") var tid: String,
    @Keep @ColumnInfo(name = "uid") var uid: String,
) {

    /**
     * These columns sit outside the constructor, so Room sets them after construction; their
     * non-null types must match the NOT NULL INTEGER columns the migrations create.
     */
    @Keep
    @ColumnInfo(name = "time")
    var time: Long = 0

    @Keep
    @ColumnInfo(name = "notification1")
    var notification1: Int = 0

    @Keep
    @ColumnInfo(name = "notification3")
    var notification3: Int = 0

    @Keep
    @ColumnInfo(name = "notification5")
    var notification5: Int = 0

    @Keep
    @ColumnInfo(name = "notification10")
    var notification10: Int = 0

    @Keep
    @ColumnInfo(name = "notification20")
    var notification20: Int = 0

}
