/*
 * Deletes time_table rows whose offerId, userId and tid all equal those of a given TimeData,
 * binding the keys in that order. The count that handle returns is the number of rows removed.
 */
package app.room.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.callevex.app.cp.room.enpty.TimeData

class TimeDeleteAdapter(databaseX: RoomDatabase) : EntityDeletionOrUpdateAdapter<TimeData>(databaseX) {
  override fun createQuery(): String =
      "DELETE FROM `time_table` WHERE `offerId` = ? AND `userId` = ? AND `tid` = ?"

  override fun bind(statement: SupportSQLiteStatement, entity: TimeData) {
    if (entity.offerId == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.offerId)
    }
    if (entity.userId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.userId)
    }
    // A null key binds NULL, which never equals anything in SQL, so that entity deletes no row.
    if (entity.tid == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.tid)
    }
  }
}
