/*
 * Holds the batch delete for time_log_table as a shared statement: up to 10000 rows, chosen by an
 * unordered subquery, across all users.
 */
package app.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TimeLogDeleteAllStatement extends SharedSQLiteStatement {

    protected TimeLogDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from time_log_table where logId in(select logId from time_log_table limit 10000 )";
    }
}
