/*
 * Implements ShowMoneyDao against a RoomDatabase by hand. Writes go through the insert and delete
 * adapters inside a transaction. The lookup builds a pooled query, maps the single cursor row onto
 * a ShowMoneyData, then frees the cursor and the query. The adapters are built once in the
 * constructor and reused by every call, so an instance is tied to the one database it was given.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.callevex.app.cp.room.enpty.ShowMoneyData;

public final class ShowMoneyDaoImpl implements ShowMoneyDao {
  public final RoomDatabase __db;

  public final ShowMoneyInsertAdapter __insertionAdapterOfShowMoneyData;

  public final ShowMoneyDeleteAdapter __deletionAdapterOfShowMoneyData;

  public ShowMoneyDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowMoneyData = new ShowMoneyInsertAdapter(__db);
    this.__deletionAdapterOfShowMoneyData = new ShowMoneyDeleteAdapter(__db);
    // the update adapter is created but not kept
    new ShowMoneyUpdateAdapter(__db);
  }

  @Override
  public long insertMoney(final ShowMoneyData showMoneyData) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must run before endTransaction in the finally block; if
    // insertAndReturnId throws, the flag is never set and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. Because the statement is INSERT OR REPLACE,
      // an existing row with the same moneyId is removed first, so the new row can get a different
      // id from the old one.
      final long _result = __insertionAdapterOfShowMoneyData.insertAndReturnId(showMoneyData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer deleteMoney(final ShowMoneyData ShowMoneyData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports the rows affected: 1 when a row with this moneyId existed, 0 otherwise. A
      // null id also gives 0, since moneyId = NULL never matches.
      final int _total =__deletionAdapterOfShowMoneyData.handle(ShowMoneyData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ShowMoneyData findByMoneyId(final String userId) {
    final String _sql = "select * from show_dialog_Money_table where moneyId=? limit 1";
    // Pooled query with one argument slot; it must be given back with release, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and moneyId = NULL is never true in SQL, so a null id yields no
    // row and a null result.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the mapping holds whatever column order select
      // * returns; a missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyId");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfCashCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCoupon");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
      final int _cursorIndexOfMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple");
      final int _cursorIndexOfDoubleMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleMoney");
      final int _cursorIndexOfDialogType = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogType");
      final ShowMoneyData _result;
      // With limit 1 and moveToFirst only the first row is read; an empty cursor gives a null
      // result.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpMoney;
        // money and cashCoupon are read straight as primitives with no null branch, matching the
        // insert adapter, which binds them with bindLong and no null case.
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        final int _tmpCashCoupon;
        _tmpCashCoupon = _cursor.getInt(_cursorIndexOfCashCoupon);
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        final String _tmpStepId;
        if (_cursor.isNull(_cursorIndexOfStepId)) {
          _tmpStepId = null;
        } else {
          _tmpStepId = _cursor.getString(_cursorIndexOfStepId);
        }
        // The constructor takes six columns, with the moneyId column going into the userId slot.
        // multiple, doubleMoney and dialogType are set afterwards through setters and stay null
        // when stored as NULL.
        _result = new ShowMoneyData(_tmpUserId,_tmpMoney,_tmpCashCoupon,_tmpOfferId,_tmpTid,_tmpStepId);
        final String _tmpMultiple;
        if (_cursor.isNull(_cursorIndexOfMultiple)) {
          _tmpMultiple = null;
        } else {
          _tmpMultiple = _cursor.getString(_cursorIndexOfMultiple);
        }
        _result.setMultiple(_tmpMultiple);
        final Long _tmpDoubleMoney;
        if (_cursor.isNull(_cursorIndexOfDoubleMoney)) {
          _tmpDoubleMoney = null;
        } else {
          _tmpDoubleMoney = _cursor.getLong(_cursorIndexOfDoubleMoney);
        }
        _result.setDoubleMoney(_tmpDoubleMoney);
        final Integer _tmpDialogType;
        if (_cursor.isNull(_cursorIndexOfDialogType)) {
          _tmpDialogType = null;
        } else {
          _tmpDialogType = _cursor.getInt(_cursorIndexOfDialogType);
        }
        _result.setDialogType(_tmpDialogType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
