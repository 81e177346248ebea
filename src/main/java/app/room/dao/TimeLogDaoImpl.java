/*
 * Implements TimeLogDao against a RoomDatabase. Inserts go through a reused insertion adapter
 * inside a transaction, and reads build pooled queries that map cursor rows onto TimeLogData. The
 * batch delete runs a shared prepared statement on Room's coroutine path. Each call acquires and
 * releases its own query or statement, so no cursor state carries over between calls.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.TimeLogData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import util.VoidResult;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeLogDaoImpl implements TimeLogDao {
  public final RoomDatabase __db;

  public final TimeLogInsertAdapter __insertionAdapterOfTimeLogData;

  // One compiled delete statement reused across calls; every acquire must be paired with a release
  // so later calls can reuse it.
  public final TimeLogDeleteAllStatement __preparedStmtOfDeleteOldestLogs;

  public TimeLogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeLogData = new TimeLogInsertAdapter(__db);
    // the deletion adapter is created but not kept
    new TimeLogDeleteAdapter(__db);
    this.__preparedStmtOfDeleteOldestLogs = new TimeLogDeleteAllStatement(__db);
  }

  @Override
  public Object deleteOldestLogs(final Continuation<? super VoidResult> continuation) {
    // The true flag has CoroutinesRoom run the callable inside a transaction. The method returns
    // either the result or a suspended marker, and the continuation is resumed once the work ends.
    return CoroutinesRoom.execute(__db, true, new Callable<VoidResult>() {
      @Override
      public VoidResult call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestLogs.acquire();
        // If executeUpdateDelete throws, the success flag is never set and endTransaction rolls
        // the delete back.
        __db.beginTransaction();
        try {
          // Removes at most 10000 rows, whichever ones the subquery returns first. The subquery
          // has no ORDER BY and no user filter, so rows of any user can be taken.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return VoidResult.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the shared statement goes back for reuse even when
          // the delete fails.
          __preparedStmtOfDeleteOldestLogs.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Long insertTimeLog(final TimeLogData timeLogData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under INSERT OR REPLACE, a row with the same logId is replaced in full, so fields left
      // null on the new entity become NULL. The returned value is the row id of the written row.
      final long _result = __insertionAdapterOfTimeLogData.insertAndReturnId(timeLogData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList findByUserId(final String userId) {
    final String _sql = "select * from time_log_table  where userId=? order by logId desc  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfPackageNames = CursorUtil.getColumnIndexOrThrow(_cursor, "packageNames");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfQueryResult = CursorUtil.getColumnIndexOrThrow(_cursor, "queryResult");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
      final int _cursorIndexOfReportResults = CursorUtil.getColumnIndexOrThrow(_cursor, "reportResults");
      final int _cursorIndexOfResultsMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsMsg");
      // Presized to the row count so adding rows does not regrow the list. Zero rows give an empty
      // list, never null.
      final ArrayList<TimeLogData> _result = new ArrayList<TimeLogData>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row in the query's logId
      // descending order.
      while (_cursor.moveToNext()) {
        final String _tmpLogId;
        if (_cursor.isNull(_cursorIndexOfLogId)) {
          _tmpLogId = null;
        } else {
          _tmpLogId = _cursor.getString(_cursorIndexOfLogId);
        }
        // Only logId goes through the constructor; every other column is set afterwards and stays
        // null for NULL columns.
        final TimeLogData _item = new TimeLogData(_tmpLogId);
        final String _tmpPackageNames;
        if (_cursor.isNull(_cursorIndexOfPackageNames)) {
          _tmpPackageNames = null;
        } else {
          _tmpPackageNames = _cursor.getString(_cursorIndexOfPackageNames);
        }
        _item.setPackageNames(_tmpPackageNames);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        // Time columns are read into Long with a null check, so a NULL column stays null instead
        // of becoming 0.
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpQueryResult;
        if (_cursor.isNull(_cursorIndexOfQueryResult)) {
          _tmpQueryResult = null;
        } else {
          _tmpQueryResult = _cursor.getString(_cursorIndexOfQueryResult);
        }
        _item.setQueryResult(_tmpQueryResult);
        final Long _tmpCacheTime;
        if (_cursor.isNull(_cursorIndexOfCacheTime)) {
          _tmpCacheTime = null;
        } else {
          _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
        }
        _item.setCacheTime(_tmpCacheTime);
        final String _tmpReportResults;
        if (_cursor.isNull(_cursorIndexOfReportResults)) {
          _tmpReportResults = null;
        } else {
          _tmpReportResults = _cursor.getString(_cursorIndexOfReportResults);
        }
        _item.setReportResults(_tmpReportResults);
        final String _tmpResultsMsg;
        if (_cursor.isNull(_cursorIndexOfResultsMsg)) {
          _tmpResultsMsg = null;
        } else {
          _tmpResultsMsg = _cursor.getString(_cursorIndexOfResultsMsg);
        }
        _item.setResultsMsg(_tmpResultsMsg);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long countLogs() {
    final String _sql = "select count(*)  from time_log_table ";
    // The query takes no arguments, so the pooled query has zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // count(*) always returns one row, with 0 on an empty table, so the first row holds the
      // total across all users.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
