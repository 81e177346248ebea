/*
 * Backs the HTTP log DAO with Room's runtime. One insert adapter and one shared delete statement
 * are built in the constructor and reused by later calls. insertLog and queryLogsBetween run on
 * the caller's thread, while deleteOldLogs and countLogs hand a Callable to CoroutinesRoom and
 * finish through the Continuation. Each path releases its statement or cursor in a finally block,
 * so pooled objects go back to Room even when a query throws.
 */
package app.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.HttpLogData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HttpLogDaoImpl implements HttpLogDao {
  public final RoomDatabase __db;

  /**
   * Binds an entity to INSERT OR REPLACE, so a row that conflicts on a unique or primary key is
   * deleted and the new one is written.
   */
  public final EntityInsertionAdapter<HttpLogData> __insertionAdapterOfHttpLogData;

  /**
   * Compiled delete statement shared across calls. Each acquire must be paired with a release so a
   * later call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOldLogs;

  public HttpLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHttpLogData = new EntityInsertionAdapter<HttpLogData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `http_log_table` (`logId`,`errorCode`,`url`,`content`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HttpLogData value) {
        // logId is a primitive and is always bound. The string columns use bindNull for null
        // because bindString does not accept null.
        stmt.bindLong(1, value.getLogId());
        if (value.getErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteOldLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from http_log_table where logId in(select logId from http_log_table limit 10000 )";
        return _query;
      }
    };
  }

  @Override
  public Object deleteOldLogs(Continuation<? super Unit> $completion) {
    // The true flag runs the Callable in Room's transaction context. The returned Object is either
    // the result or Kotlin's suspended marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldLogs.acquire();
        __db.beginTransaction();
        try {
          // The explicit transaction keeps the delete atomic. If it throws, endTransaction runs
          // without the success mark and the delete is rolled back.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldLogs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object countLogs(Continuation<? super Long> $completion) {
    // Acquired from Room's pool outside the Callable and released inside it, so it must not be
    // used after call() finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*)  from http_log_table ", 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // count(*) always yields one row, so this returns the row count, which is 0 for an empty
          // table.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? Long.valueOf(_cursor.getLong(0)) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public long insertLog(HttpLogData bean) {
    // Blocking call that fails fast when invoked inside a suspending transaction, where waiting
    // for the connection could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's rowid for the written row.
      final long _result = __insertionAdapterOfHttpLogData.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<HttpLogData> queryLogsBetween(long startTime, long endTime) {
    // For example, startTime 100 and endTime 200 return rows with logId 100 through 199. If
    // startTime is at or above endTime, the result is an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from http_log_table where logId>=? and logId<?", 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws instead of reading the wrong
      // index.
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final ArrayList<HttpLogData> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final HttpLogData _item = new HttpLogData(_tmpLogId);
        // The isNull checks keep a SQL NULL as null in each string field.
        _item.setErrorCode(_cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
