/*
 * Room row for cp_class_name_table, recording a success flag for each package and class name pair,
 * which together form the primary key.
 */
package com.callevex.app.cp.room.enpty

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

@Keep
@Entity(tableName = "cp_class_name_table", primaryKeys = ["packageName", "className"])
class CpClassNameData(
    @Keep @ColumnInfo(name = "packageName") var packageName: String,
    @Keep @ColumnInfo(name = "className") var className: String,
    @Keep @ColumnInfo(name = "success") var success: Boolean,
)
