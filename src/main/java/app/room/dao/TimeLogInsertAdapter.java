/*
 * Writes a TimeLogData as one time_log_table row with INSERT OR REPLACE, so an existing row with
 * the same logId is replaced whole. bind maps each getter to its placeholder in column-list order
 * and binds NULL for any null value.
 */
package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.TimeLogData;

public final class TimeLogInsertAdapter extends EntityInsertionAdapter<TimeLogData>  {

    protected TimeLogInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholder order must match bind: 1 logId, 2 packageNames, 3 userId, 4 startTime, 5
        // endTime, 6 queryResult, 7 cacheTime, 8 reportResults, 9 resultsMsg.
        return "INSERT OR REPLACE INTO `time_log_table` (`logId`,`packageNames`,`userId`,`startTime`,`endTime`,`queryResult`,`cacheTime`,`reportResults`,`resultsMsg`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TimeLogData value) {
        // Every field has a null branch. An entity with only logId "a" set binds "a" at index 1
        // and NULL at indexes 2 through 9, clearing those columns when it replaces an existing
        // row.
        if (value.getLogId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getLogId());
        }
        if (value.getPackageNames() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getPackageNames());
        }
        if (value.getUserId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getUserId());
        }
        // Long time values are unboxed into bindLong only after the null check. For example,
        // startTime 1000 and endTime null bind 1000 at index 4 and NULL at index 5.
        if (value.getStartTime() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, value.getEndTime());
        }
        if (value.getQueryResult() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getQueryResult());
        }
        if (value.getCacheTime() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, value.getCacheTime());
        }
        if (value.getReportResults() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getReportResults());
        }
        if (value.getResultsMsg() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getResultsMsg());
        }
    }


}
