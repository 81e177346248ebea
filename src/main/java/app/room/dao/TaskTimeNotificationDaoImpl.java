/*
 * Reads and writes rows of TaskTimeNotificationData. Each row holds oid, tid, uid, a time and five
 * integer notification columns. An insert-or-replace adapter and a shared delete statement are
 * built once in the constructor, and every method runs synchronously on the caller's thread. The
 * time column ties the methods together: findMatching keeps rows at or after its time, while
 * findOneBefore and deleteBefore act on rows strictly before theirs. So a row at exactly T is
 * found by findMatching with time T and survives deleteBefore(T).
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.TaskTimeNotificationData;

public final class TaskTimeNotificationDaoImpl implements TaskTimeNotificationDao {
  public final RoomDatabase __db;

  /**
   * Bind order follows the column list: oid, tid and uid at 1 to 3, time at 4, and the five
   * notification columns at 5 to 9.
   */
  public final EntityInsertionAdapter<TaskTimeNotificationData> __insertionAdapterOfTaskTimeNotificationData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public TaskTimeNotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskTimeNotificationData = new EntityInsertionAdapter<TaskTimeNotificationData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaskTimeNotificationData` (`oid`,`tid`,`uid`,`time`,`notification1`,`notification3`,`notification5`,`notification10`,`notification20`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTimeNotificationData value) {
        // Each string column takes bindNull when null, since bindString does not accept null.
        if (value.getOid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOid());
        }
        if (value.getTid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        stmt.bindLong(4, value.getTime());
        // The notification values are bound with bindLong and read back with getInt in both
        // finders.
        stmt.bindLong(5, value.getNotification1());
        stmt.bindLong(6, value.getNotification3());
        stmt.bindLong(7, value.getNotification5());
        stmt.bindLong(8, value.getNotification10());
        stmt.bindLong(9, value.getNotification20());
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from TaskTimeNotificationData where time<?  ";
        return _query;
      }
    };
  }

  @Override
  public TaskTimeNotificationData findOneBefore(long time) {
    // limit 1 stops SQLite after the first qualifying row, so the cursor holds at most one row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TaskTimeNotificationData where time<? limit 1", 1);
    _statement.bindLong(1, time);
    __db.assertNotSuspendingTransaction();
    // Stays null unless moveToFirst finds a row, which is how an empty result reaches the caller.
    TaskTimeNotificationData _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name, so a table missing any of the nine columns throws before
      // anything is read.
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfNotification1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification1");
      final int _cursorIndexOfNotification3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification3");
      final int _cursorIndexOfNotification5 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification5");
      final int _cursorIndexOfNotification10 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification10");
      final int _cursorIndexOfNotification20 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification20");
      if (_cursor.moveToFirst()) {
        final String _tmpOid = _cursor.isNull(_cursorIndexOfOid) ? null : _cursor.getString(_cursorIndexOfOid);
        final String _tmpTid = _cursor.isNull(_cursorIndexOfTid) ? null : _cursor.getString(_cursorIndexOfTid);
        final String _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
        // The constructor takes the three strings. Time and the five notification values are set
        // afterwards.
        _result = new TaskTimeNotificationData(_tmpOid, _tmpTid, _tmpUid);
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setNotification1(_cursor.getInt(_cursorIndexOfNotification1));
        _result.setNotification3(_cursor.getInt(_cursorIndexOfNotification3));
        _result.setNotification5(_cursor.getInt(_cursorIndexOfNotification5));
        _result.setNotification10(_cursor.getInt(_cursorIndexOfNotification10));
        _result.setNotification20(_cursor.getInt(_cursorIndexOfNotification20));
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public void deleteBefore(long time) {
    // Checked before the shared statement is acquired, so a misuse fails without holding it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    // For example, time 1000 deletes rows at 999 and below and keeps a row at exactly 1000.
    _stmt.bindLong(1, time);
    __db.beginTransaction();
    try {
      // Runs in its own transaction, which is rolled back if the delete throws. The statement is
      // released in finally either way.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public TaskTimeNotificationData findMatching(String uid, long time, String oid, String tid) {
    // Placeholders follow the SQL order (uid, oid, tid, time), not the parameter order (uid, time,
    // oid, tid).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TaskTimeNotificationData where uid = ? and oid=? and tid= ? and time>=?", 4);
    // uid goes straight to bindString, while oid and tid get bindNull when null. In SQL, oid=NULL
    // is never true, so a null oid or tid matches no row.
    _statement.bindString(1, uid);
    if (oid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, oid);
    }
    if (tid == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, tid);
    }
    // The time>= test means time 1000 matches a row at 1000 but not one at 999.
    _statement.bindLong(4, time);
    __db.assertNotSuspendingTransaction();
    TaskTimeNotificationData _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfNotification1 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification1");
      final int _cursorIndexOfNotification3 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification3");
      final int _cursorIndexOfNotification5 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification5");
      final int _cursorIndexOfNotification10 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification10");
      final int _cursorIndexOfNotification20 = CursorUtil.getColumnIndexOrThrow(_cursor, "notification20");
      // Only the first row is read and further matches are ignored. Without ORDER BY, which row
      // comes first is not fixed.
      if (_cursor.moveToFirst()) {
        final String _tmpOid = _cursor.isNull(_cursorIndexOfOid) ? null : _cursor.getString(_cursorIndexOfOid);
        final String _tmpTid = _cursor.isNull(_cursorIndexOfTid) ? null : _cursor.getString(_cursorIndexOfTid);
        final String _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
        _result = new TaskTimeNotificationData(_tmpOid, _tmpTid, _tmpUid);
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setNotification1(_cursor.getInt(_cursorIndexOfNotification1));
        _result.setNotification3(_cursor.getInt(_cursorIndexOfNotification3));
        _result.setNotification5(_cursor.getInt(_cursorIndexOfNotification5));
        _result.setNotification10(_cursor.getInt(_cursorIndexOfNotification10));
        _result.setNotification20(_cursor.getInt(_cursorIndexOfNotification20));
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public long insertNotification(TaskTimeNotificationData bean) {
    // Blocking call that throws when made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that conflicts on a key constraint is deleted and this one is written. The call
      // returns the new rowid.
      final long _result = __insertionAdapterOfTaskTimeNotificationData.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
