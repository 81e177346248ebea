/*
 * Implements the push DAO over push_table with one insert adapter and one shared delete statement,
 * both created in the constructor. insertPush blocks the caller. queryAllPushes, countPushes and
 * deleteOldPushes are wrapped in Callables that CoroutinesRoom runs, and they complete through the
 * passed Continuation. Each cursor, statement and transaction is closed, released or ended in a
 * finally block.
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

import com.callevex.app.cp.room.enpty.LuckyPushData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LuckyPushDaoImpl implements LuckyPushDao {
  public final RoomDatabase __db;

  /**
   * Writes logId and content with INSERT OR REPLACE, so a row that conflicts on a key constraint
   * is replaced instead of making the insert fail.
   */
  public final EntityInsertionAdapter<LuckyPushData> __insertionAdapterOfLuckyPushData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOldPushes;

  public LuckyPushDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLuckyPushData = new EntityInsertionAdapter<LuckyPushData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `push_table` (`logId`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LuckyPushData value) {
        stmt.bindLong(1, value.getLogId());
        // content takes bindNull when null, since bindString does not accept null.
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteOldPushes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from push_table where logId in(select logId from push_table limit 100 )";
        return _query;
      }
    };
  }

  @Override
  public Object queryAllPushes(Continuation<? super List<LuckyPushData>> $completion) {
    // Pooled query with no arguments. It is released in the Callable's finally block, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from push_table ", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a plain read outside a transaction. The signal lets a cancelled
    // coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LuckyPushData>>() {
      @Override
      public List<LuckyPushData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // The whole table is loaded into memory. An empty table yields an empty list, not null.
          final List<LuckyPushData> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            // The entity is built from logId, and content is set afterwards, as null when the
            // column is NULL.
            final LuckyPushData _item = new LuckyPushData(_tmpLogId);
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countPushes(Continuation<? super Long> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*)  from push_table ", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // count(*) always returns one row, so the result is the row count, which is 0 when the
          // table is empty.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? Long.valueOf(_cursor.getLong(0)) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOldPushes(Continuation<? super Unit> $completion) {
    // The true flag runs this in Room's transaction context. The explicit transaction inside rolls
    // the delete back if it throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldPushes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released in finally, so the next call can acquire it even after a
          // failure.
          __preparedStmtOfDeleteOldPushes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public long insertPush(LuckyPushData bean) {
    // Throws if called from a suspending transaction, where this blocking call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row.
      final long _result = __insertionAdapterOfLuckyPushData.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
