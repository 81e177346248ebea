/*
 * Deletes one time_log_table row by logId, binding the entity's logId into the single placeholder.
 * A null logId binds NULL, which never equals any row, so nothing is deleted.
 */
package app.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.TimeLogData;

public final class TimeLogDeleteAdapter extends EntityDeletionOrUpdateAdapter<TimeLogData> {

    protected TimeLogDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `time_log_table` WHERE `logId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TimeLogData value) {
        if (value.getLogId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getLogId());
        }
    }
}
