/*
 * Stores and finds time_table rows for Room: it turns TimeData objects into bound SQLite
 * statements, and turns cursors back into TimeData. Writes go through adapters built once in init.
 * Insert replaces a conflicting row, while update and delete match on offerId, userId and tid. A
 * shared statement clears the playing flag, and each write runs in its own transaction. Each
 * reader binds its arguments to a pooled RoomSQLiteQuery, reads at most the first row, and
 * rebuilds a TimeData field by field. Booleans are stored as 1 or 0, nullable ones may also be
 * NULL, and taskDays is stored as a JSON string.
 */
package app.room.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.room.converter.TaskDaysConverter
import com.google.gson.Gson
import com.callevex.app.cp.room.enpty.TimeData
import com.callevex.app.cp.room.enpty.TimeDays

/**
 * Every public method calls assertNotSuspendingTransaction before touching the database. So each
 * is a blocking call, and it fails if made from inside a coroutine-based Room transaction.
 */
class TimeDaoImpl(private val __db: RoomDatabase) : TimeDao {
  /**
   * Built once in init and reused for every insert. It binds each TimeData into its INSERT
   * statement.
   */
  private val __insertAdapterOfTimeData: EntityInsertionAdapter<TimeData>

  /**
   * Removes rows by the three key columns, binding them in the order offerId, userId, tid.
   */
  private val __deleteAdapterOfTimeData: TimeDeleteAdapter

  /**
   * Matches rows on the same three key columns as the delete adapter, with the 13 column values
   * bound before the keys.
   */
  private val __updateAdapterOfTimeData: EntityDeletionOrUpdateAdapter<TimeData>

  /**
   * Used only by resetPlaying. Every acquire must be paired with a release so the compiled
   * statement can be handed out again.
   */
  private val __resetPlaying: PlayingResetStatement

  /**
   * Turns stored taskDays text back into a list on read. The write binders do not use it and call
   * Gson directly.
   */
  private val __taskDaysConverter: TaskDaysConverter = TaskDaysConverter()

  init {
    // OR REPLACE means a row that breaks a uniqueness constraint on the table removes the old row
    // and writes this one, so inserting the same key twice leaves one row instead of throwing.
    this.__insertAdapterOfTimeData = object : EntityInsertionAdapter<TimeData>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `time_table` (`userId`,`offerId`,`tid`,`packageNames`,`avatar`,`clickTime`,`dayDuration`,`allTime`,`playing`,`taskDays`,`complete`,`timeOut`,`reportOpenOfferApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders 1 to 13 follow the column list in the SQL one for one. Reordering either side
      // alone would write values into the wrong columns. Nullable strings are bound as SQL NULL,
      // not as empty text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TimeData) {
        if (entity.userId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.userId)
        }
        if (entity.offerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.offerId)
        }
        if (entity.tid == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tid)
        }
        if (entity.packageNames == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.packageNames)
        }
        if (entity.avatar == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.avatar)
        }
        // These three Long fields are not nullable and are bound as they are.
        statement.bindLong(6, entity.clickTime)
        statement.bindLong(7, entity.dayDuration)
        statement.bindLong(8, entity.allTime)
        val _tmp: Int
        // SQLite has no boolean type, so playing is stored as 1 for true and 0 for false. The
        // readers below treat any non-zero value as true.
        _tmp = if (entity.playing) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        // taskDays is written as JSON by a new Gson instance. Column 10 is always bound with a
        // string, because Gson renders a null value as the text null rather than SQL NULL.
        val _tmp_1: String = Gson().toJson(entity.taskDays)
        statement.bindString(10, _tmp_1)
        val _tmpComplete: Int?
        val _tmp_2: Boolean? = entity.complete
        // A nullable Boolean becomes a three-way value: true gives 1, false gives 0, and null
        // stays null and is bound as SQL NULL in column 11.
        _tmpComplete = if (_tmp_2 == null) null else if (_tmp_2) 1 else 0
        if (_tmpComplete == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpComplete.toLong())
        }
        val _tmpTimeOut: Int?
        val _tmp_3: Boolean? = entity.timeOut
        // Same three-way mapping as complete, written to column 12.
        _tmpTimeOut = if (_tmp_3 == null) null else if (_tmp_3) 1 else 0
        if (_tmpTimeOut == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpTimeOut.toLong())
        }
        val _tmpReportOpenOfferApp: Int?
        val _tmp_4: Boolean? = entity.reportOpenOfferApp
        // Same three-way mapping again, written to column 13.
        _tmpReportOpenOfferApp = if (_tmp_4 == null) null else if (_tmp_4) 1 else 0
        if (_tmpReportOpenOfferApp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpReportOpenOfferApp.toLong())
        }
      }
    }
    // Constructing the adapters only captures __db. Each statement's SQL is compiled when it is
    // first acquired.
    this.__deleteAdapterOfTimeData = TimeDeleteAdapter(__db)
    this.__updateAdapterOfTimeData = object : EntityDeletionOrUpdateAdapter<TimeData>(__db) {
      // OR ABORT makes a constraint violation stop this statement and throw. In updateTime that
      // exception skips setTransactionSuccessful, so the transaction rolls back.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `time_table` SET `userId` = ?,`offerId` = ?,`tid` = ?,`packageNames` = ?,`avatar` = ?,`clickTime` = ?,`dayDuration` = ?,`allTime` = ?,`playing` = ?,`taskDays` = ?,`complete` = ?,`timeOut` = ?,`reportOpenOfferApp` = ? WHERE `offerId` = ? AND `userId` = ? AND `tid` = ?"

      // Placeholders 1 to 13 mirror the insert binder. Placeholders 14 to 16 fill the WHERE clause
      // in its own order, offerId, userId, tid, which differs from the SET order of userId,
      // offerId, tid.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TimeData) {
        if (entity.userId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.userId)
        }
        if (entity.offerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.offerId)
        }
        if (entity.tid == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tid)
        }
        if (entity.packageNames == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.packageNames)
        }
        if (entity.avatar == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.avatar)
        }
        statement.bindLong(6, entity.clickTime)
        statement.bindLong(7, entity.dayDuration)
        statement.bindLong(8, entity.allTime)
        val _tmp: Int
        _tmp = if (entity.playing) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: String = Gson().toJson(entity.taskDays)
        statement.bindString(10, _tmp_1)
        val _tmpComplete: Int?
        val _tmp_2: Boolean? = entity.complete
        _tmpComplete = if (_tmp_2 == null) null else if (_tmp_2) 1 else 0
        if (_tmpComplete == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpComplete.toLong())
        }
        val _tmpTimeOut: Int?
        val _tmp_3: Boolean? = entity.timeOut
        _tmpTimeOut = if (_tmp_3 == null) null else if (_tmp_3) 1 else 0
        if (_tmpTimeOut == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpTimeOut.toLong())
        }
        val _tmpReportOpenOfferApp: Int?
        val _tmp_4: Boolean? = entity.reportOpenOfferApp
        _tmpReportOpenOfferApp = if (_tmp_4 == null) null else if (_tmp_4) 1 else 0
        if (_tmpReportOpenOfferApp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpReportOpenOfferApp.toLong())
        }
        // The keys come from the entity itself, so SET rewrites them with the values they already
        // had and never moves a row to new keys. A null key binds NULL, and offerId = NULL is
        // never true in SQL, so such an update changes no row.
        if (entity.offerId == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.offerId)
        }
        if (entity.userId == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.userId)
        }
        if (entity.tid == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.tid)
        }
      }
    }
    this.__resetPlaying = PlayingResetStatement(__db)
  }

  /**
   * Clears the playing flag on every row that has it set, for all users at once. It binds 0 to the
   * SET placeholder and 1 to the WHERE placeholder, so rows with playing 1, 0, 1 all end as 0.
   */
  public override fun resetPlaying() {
    this.__db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = this.__resetPlaying.acquire()
    var _argIndex: Int = 1
    val _tmp: Int = 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    val _tmp_1: Int = 1
    _stmt.bindLong(_argIndex, _tmp_1.toLong())
    // Arguments are bound before the transaction opens. The change commits only if
    // executeUpdateDelete returns without throwing, because only then is setTransactionSuccessful
    // reached.
    this.__db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      this.__db.setTransactionSuccessful()
    } finally {
      // endTransaction commits or rolls back depending on whether setTransactionSuccessful ran.
      // The release after it returns the shared statement even when the update failed; without it
      // the next resetPlaying could not reuse it.
      this.__db.endTransaction()
      this.__resetPlaying.release(_stmt)
    }
  }

  /**
   * Writes one row in its own transaction and returns the SQLite rowid that insertAndReturnId
   * reports for it.
   */
  public override fun insertTime(timeData: TimeData): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The return inside try still passes through finally, so the transaction has ended before
      // the caller receives the id.
      val _result: Long = __insertAdapterOfTimeData.insertAndReturnId(timeData)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Rewrites the row whose offerId, userId and tid equal the entity's. The row count from handle
   * is dropped, so a caller sees no difference between one match and none. An entity with no
   * stored row changes nothing.
   */
  public override fun updateTime(timeData: TimeData) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfTimeData.handle(timeData)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the number of rows removed: 0 when no row has the entity's three keys or when any key
   * is null, and 1 for a single match.
   */
  public override fun deleteTime(timeData: TimeData): Int {
    var _total: Int = 0
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // _total adds up the counts from handle, and there is exactly one call here for the single
      // entity.
      _total += __deleteAdapterOfTimeData.handle(timeData)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns a row for this user whose playing flag is set, or null when there is none. The query
   * has neither LIMIT nor ORDER BY, so when several rows match, the first one the cursor yields is
   * returned, in an order SQLite does not define.
   */
  public override fun findByPlayingAndUserId(userId: String?): TimeData? {
    val _sql: String = "select * from time_table where playing=? and userId=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // playing is bound as the literal 1, which is how the write binders store true.
    val _tmp: Int = 1
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    // A null userId binds NULL, and userId = NULL never holds in SQL. The result is then always
    // null, even for rows stored with a null userId.
    if (userId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, userId)
    }
    __db.assertNotSuspendingTransaction()
    // false tells DBUtil not to copy the cursor, and the null signal means the query cannot be
    // cancelled.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing from the result, so a renamed column fails here instead of
      // reading wrong data.
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfOfferId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId")
      val _cursorIndexOfTid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tid")
      val _cursorIndexOfPackageNames: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "packageNames")
      val _cursorIndexOfAvatar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")
      val _cursorIndexOfClickTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime")
      val _cursorIndexOfDayDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDuration")
      val _cursorIndexOfAllTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allTime")
      val _cursorIndexOfPlaying: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "playing")
      val _cursorIndexOfTaskDays: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDays")
      val _cursorIndexOfComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "complete")
      val _cursorIndexOfTimeOut: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut")
      val _cursorIndexOfReportOpenOfferApp: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "reportOpenOfferApp")
      val _result: TimeData?
      if (_cursor.moveToFirst()) {
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        val _tmpOfferId: String?
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId)
        }
        val _tmpTid: String?
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid)
        }
        // The three key columns go to the constructor in the order userId, offerId, tid. Every
        // other field is assigned afterwards as a property.
        _result = TimeData(_tmpUserId, _tmpOfferId, _tmpTid)
        val _tmpPackageNames: String?
        if (_cursor.isNull(_cursorIndexOfPackageNames)) {
          _tmpPackageNames = null
        } else {
          _tmpPackageNames = _cursor.getString(_cursorIndexOfPackageNames)
        }
        _result.packageNames = _tmpPackageNames
        val _tmpAvatar: String?
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar)
        }
        _result.avatar = _tmpAvatar
        _result.clickTime = _cursor.getLong(_cursorIndexOfClickTime)
        _result.dayDuration = _cursor.getLong(_cursorIndexOfDayDuration)
        _result.allTime = _cursor.getLong(_cursorIndexOfAllTime)
        val _tmpPlaying: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfPlaying)
        // Any non-zero stored value reads as true: 1 or 2 give true, and 0 gives false.
        _tmpPlaying = _tmp_1 != 0
        _result.playing = _tmpPlaying
        val _tmpTaskDays: ArrayList<TimeDays>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfTaskDays)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTaskDays)
        }
        // The taskDays text, or null when the column is NULL, is passed to TaskDaysConverter,
        // which decides what the list becomes.
        _tmpTaskDays = __taskDaysConverter.fromString(_tmp_2)
        _result.taskDays = _tmpTaskDays
        val _tmpComplete: Boolean?
        val _tmp_3: Int?
        if (_cursor.isNull(_cursorIndexOfComplete)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfComplete)
        }
        // NULL stays null instead of becoming false, which keeps the three-way value that the
        // write binders store.
        _tmpComplete = if (_tmp_3 == null) null else _tmp_3 != 0
        _result.complete = _tmpComplete
        val _tmpTimeOut: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_cursorIndexOfTimeOut)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfTimeOut)
        }
        _tmpTimeOut = if (_tmp_4 == null) null else _tmp_4 != 0
        _result.timeOut = _tmpTimeOut
        val _tmpReportOpenOfferApp: Boolean?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfReportOpenOfferApp)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfReportOpenOfferApp)
        }
        _tmpReportOpenOfferApp = if (_tmp_5 == null) null else _tmp_5 != 0
        _result.reportOpenOfferApp = _tmpReportOpenOfferApp
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws. The return
      // above has already captured _result, so it is unaffected.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Parameters and binds both follow SQL order: offerId, userId, tid.
   * LIMIT 1 keeps only the first match. Any null argument matches nothing and yields null.
   */
  public override fun findByOfferUserTid(
    offerId: String?,
    userId: String?,
    tid: String?,
  ): TimeData? {
    val _sql: String =
        "select * from time_table where offerId=? and userId=? and tid=?  limit 1 "
    // Takes a pooled query sized for three arguments. The release in the finally block below
    // returns it to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (offerId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, offerId)
    }
    _argIndex = 2
    if (userId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, userId)
    }
    _argIndex = 3
    if (tid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, tid)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfOfferId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId")
      val _cursorIndexOfTid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tid")
      val _cursorIndexOfPackageNames: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "packageNames")
      val _cursorIndexOfAvatar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")
      val _cursorIndexOfClickTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime")
      val _cursorIndexOfDayDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDuration")
      val _cursorIndexOfAllTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allTime")
      val _cursorIndexOfPlaying: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "playing")
      val _cursorIndexOfTaskDays: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDays")
      val _cursorIndexOfComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "complete")
      val _cursorIndexOfTimeOut: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut")
      val _cursorIndexOfReportOpenOfferApp: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "reportOpenOfferApp")
      val _result: TimeData?
      if (_cursor.moveToFirst()) {
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        val _tmpOfferId: String?
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId)
        }
        val _tmpTid: String?
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid)
        }
        // The row mapping is the same in all three readers. A change to TimeData's columns has to
        // be made in every reader and in both write binders.
        _result = TimeData(_tmpUserId, _tmpOfferId, _tmpTid)
        val _tmpPackageNames: String?
        if (_cursor.isNull(_cursorIndexOfPackageNames)) {
          _tmpPackageNames = null
        } else {
          _tmpPackageNames = _cursor.getString(_cursorIndexOfPackageNames)
        }
        _result.packageNames = _tmpPackageNames
        val _tmpAvatar: String?
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar)
        }
        _result.avatar = _tmpAvatar
        _result.clickTime = _cursor.getLong(_cursorIndexOfClickTime)
        _result.dayDuration = _cursor.getLong(_cursorIndexOfDayDuration)
        _result.allTime = _cursor.getLong(_cursorIndexOfAllTime)
        val _tmpPlaying: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPlaying)
        _tmpPlaying = _tmp != 0
        _result.playing = _tmpPlaying
        val _tmpTaskDays: ArrayList<TimeDays>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfTaskDays)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskDays)
        }
        _tmpTaskDays = __taskDaysConverter.fromString(_tmp_1)
        _result.taskDays = _tmpTaskDays
        val _tmpComplete: Boolean?
        val _tmp_2: Int?
        if (_cursor.isNull(_cursorIndexOfComplete)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfComplete)
        }
        // As in the other readers, NULL maps to null and any non-zero value maps to true.
        _tmpComplete = if (_tmp_2 == null) null else _tmp_2 != 0
        _result.complete = _tmpComplete
        val _tmpTimeOut: Boolean?
        val _tmp_3: Int?
        if (_cursor.isNull(_cursorIndexOfTimeOut)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfTimeOut)
        }
        _tmpTimeOut = if (_tmp_3 == null) null else _tmp_3 != 0
        _result.timeOut = _tmpTimeOut
        val _tmpReportOpenOfferApp: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_cursorIndexOfReportOpenOfferApp)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfReportOpenOfferApp)
        }
        _tmpReportOpenOfferApp = if (_tmp_4 == null) null else _tmp_4 != 0
        _result.reportOpenOfferApp = _tmpReportOpenOfferApp
      } else {
        _result = null
      }
      // Null when no row matched all three keys.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the first row whose packageNames text and userId both equal the arguments. Because
   * packageNames is compared whole with =, the stored text must match exactly, not just contain
   * the package. Both parameters are non-null, so no NULL binding is needed.
   */
  public override fun findByPackageAndUserId(packageNames: String, userId: String): TimeData? {
    val _sql: String =
        "select * from time_table where packageNames=? and userId=?   limit 1 "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Binds follow SQL order, which is also the parameter order: packageNames, then userId.
    _statement.bindString(_argIndex, packageNames)
    _argIndex = 2
    _statement.bindString(_argIndex, userId)
    __db.assertNotSuspendingTransaction()
    // Runs outside any transaction and reads straight from the live cursor, like the other two
    // readers.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfOfferId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId")
      val _cursorIndexOfTid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tid")
      val _cursorIndexOfPackageNames: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "packageNames")
      val _cursorIndexOfAvatar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")
      val _cursorIndexOfClickTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime")
      val _cursorIndexOfDayDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDuration")
      val _cursorIndexOfAllTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allTime")
      val _cursorIndexOfPlaying: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "playing")
      val _cursorIndexOfTaskDays: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDays")
      val _cursorIndexOfComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "complete")
      val _cursorIndexOfTimeOut: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut")
      val _cursorIndexOfReportOpenOfferApp: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "reportOpenOfferApp")
      val _result: TimeData?
      if (_cursor.moveToFirst()) {
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        val _tmpOfferId: String?
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId)
        }
        val _tmpTid: String?
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid)
        }
        // The key columns go to the constructor in the order userId, offerId, tid, as in the other
        // readers.
        _result = TimeData(_tmpUserId, _tmpOfferId, _tmpTid)
        val _tmpPackageNames: String?
        if (_cursor.isNull(_cursorIndexOfPackageNames)) {
          _tmpPackageNames = null
        } else {
          _tmpPackageNames = _cursor.getString(_cursorIndexOfPackageNames)
        }
        _result.packageNames = _tmpPackageNames
        val _tmpAvatar: String?
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar)
        }
        _result.avatar = _tmpAvatar
        _result.clickTime = _cursor.getLong(_cursorIndexOfClickTime)
        _result.dayDuration = _cursor.getLong(_cursorIndexOfDayDuration)
        _result.allTime = _cursor.getLong(_cursorIndexOfAllTime)
        val _tmpPlaying: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPlaying)
        _tmpPlaying = _tmp != 0
        _result.playing = _tmpPlaying
        val _tmpTaskDays: ArrayList<TimeDays>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfTaskDays)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskDays)
        }
        // Uses the same converter instance as the other readers.
        _tmpTaskDays = __taskDaysConverter.fromString(_tmp_1)
        _result.taskDays = _tmpTaskDays
        val _tmpComplete: Boolean?
        val _tmp_2: Int?
        if (_cursor.isNull(_cursorIndexOfComplete)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfComplete)
        }
        _tmpComplete = if (_tmp_2 == null) null else _tmp_2 != 0
        _result.complete = _tmpComplete
        val _tmpTimeOut: Boolean?
        val _tmp_3: Int?
        if (_cursor.isNull(_cursorIndexOfTimeOut)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfTimeOut)
        }
        _tmpTimeOut = if (_tmp_3 == null) null else _tmp_3 != 0
        _result.timeOut = _tmpTimeOut
        val _tmpReportOpenOfferApp: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_cursorIndexOfReportOpenOfferApp)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfReportOpenOfferApp)
        }
        _tmpReportOpenOfferApp = if (_tmp_4 == null) null else _tmp_4 != 0
        _result.reportOpenOfferApp = _tmpReportOpenOfferApp
      } else {
        _result = null
      }
      // Null when the package and user pair has no row.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
