/*
 * Holds a reusable UPDATE that switches the playing flag from one bound value to another across
 * all time_table rows.
 */
package app.room.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class PlayingResetStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = "update time_table set playing=? where playing=?"
}
