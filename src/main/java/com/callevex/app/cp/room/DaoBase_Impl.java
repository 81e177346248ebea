/*
 * Defines the SQLite schema behind DaoBase and hands out one data-access object per group of
 * tables. createOpenHelper wraps a callback that creates, drops, opens and validates seven tables,
 * then builds the platform helper from the caller's configuration. onOpen stores the opened
 * database and starts invalidation tracking over the same seven table names that
 * createInvalidationTracker registers. The table names are written out separately in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added or renamed must change in all five places. Each DAO getter builds its
 * implementation once, passing this database, and caches it in a volatile field.
 */
package com.callevex.app.cp.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.room.dao.ClassNameDao;
import app.room.dao.ClassNameDaoImpl;
import app.room.dao.HttpLogDao;
import app.room.dao.HttpLogDaoImpl;
import app.room.dao.LuckyPushDao;
import app.room.dao.LuckyPushDaoImpl;
import app.room.dao.TaskTimeNotificationDao;
import app.room.dao.TaskTimeNotificationDaoImpl;
import app.room.dao.ShowMoneyDao;
import app.room.dao.ShowMoneyDaoImpl;
import app.room.dao.TimeDao;
import app.room.dao.TimeDaoImpl;
import app.room.dao.TimeLogDao;
import app.room.dao.TimeLogDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoBase_Impl extends DaoBase {
  // Cached DAO that stays null until timeLogDao() first runs; it is volatile so a thread reading
  // it outside the lock sees a fully built instance.
  public volatile TimeLogDaoImpl timeLogDaoInstance;

  // Backs timeTaskDao(), which returns a TimeDao; the field name does not match the getter name.
  public volatile TimeDaoImpl timeTaskDaoInstance;

  // Backs showMoneyDao() and is filled at most once under the lock.
  public volatile ShowMoneyDaoImpl showMoneyDaoInstance;

  // Backs cpClassNameDao() and is filled at most once under the lock.
  public volatile ClassNameDaoImpl cpClassNameDaoInstance;

  // Backs taskTimeNotification(); it stays null until the first call.
  public volatile TaskTimeNotificationDaoImpl taskTimeNotificationInstance;

  // Backs daoHttpLog() and is filled at most once under the lock.
  public volatile HttpLogDaoImpl daoHttpLogInstance;

  // Backs daoPush() and is filled at most once under the lock.
  public volatile LuckyPushDaoImpl daoPushInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 4. The two hash strings passed after the delegate are the identity hash,
    // which is checked against the one stored in room_master_table, and a legacy hash that the
    // open helper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by the text logId; every other column is nullable, so a row needs only its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_log_table` (`logId` TEXT NOT NULL, `packageNames` TEXT, `userId` TEXT, `startTime` INTEGER, `endTime` INTEGER, `queryResult` TEXT, `cacheTime` INTEGER, `reportResults` TEXT, `resultsMsg` TEXT, PRIMARY KEY(`logId`))");
        // The composite key allows one row per packageName and className pair, and a repeated pair
        // conflicts on insert. success is kept as a NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cp_class_name_table` (`packageName` TEXT NOT NULL, `className` TEXT NOT NULL, `success` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `className`))");
        // Apart from moneyId, the strings offerId, tid and stepId must also be non-null, while
        // multiple, doubleMoney and dialogType may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `show_dialog_Money_table` (`moneyId` TEXT NOT NULL, `money` INTEGER NOT NULL, `cashCoupon` INTEGER NOT NULL, `offerId` TEXT NOT NULL, `tid` TEXT NOT NULL, `stepId` TEXT NOT NULL, `multiple` TEXT, `doubleMoney` INTEGER, `dialogType` INTEGER, PRIMARY KEY(`moneyId`))");
        // The key order is offerId, userId, tid, which differs from the column order. Validation
        // checks these as key positions 1, 2 and 3, so reordering the key here without changing
        // onValidateSchema fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_table` (`userId` TEXT NOT NULL, `offerId` TEXT NOT NULL, `tid` TEXT NOT NULL, `packageNames` TEXT NOT NULL, `avatar` TEXT NOT NULL, `clickTime` INTEGER NOT NULL, `dayDuration` INTEGER NOT NULL, `allTime` INTEGER NOT NULL, `playing` INTEGER NOT NULL, `taskDays` TEXT, `complete` INTEGER, `timeOut` INTEGER, `reportOpenOfferApp` INTEGER, PRIMARY KEY(`offerId`, `userId`, `tid`))");
        // One row per oid, tid and uid triple. Each notification column is a NOT NULL integer, so
        // inserts must always supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskTimeNotificationData` (`oid` TEXT NOT NULL, `tid` TEXT NOT NULL, `uid` TEXT NOT NULL, `time` INTEGER NOT NULL, `notification1` INTEGER NOT NULL, `notification3` INTEGER NOT NULL, `notification5` INTEGER NOT NULL, `notification10` INTEGER NOT NULL, `notification20` INTEGER NOT NULL, PRIMARY KEY(`oid`, `tid`, `uid`))");
        // logId is a single INTEGER primary key, which SQLite treats as the table's rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `http_log_table` (`logId` INTEGER NOT NULL, `errorCode` TEXT, `url` TEXT, `content` TEXT, PRIMARY KEY(`logId`))");
        // Same key layout as http_log_table, with one nullable text column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_table` (`logId` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`logId`))");
        // room_master_table holds a single row, id 42, that records the identity hash. INSERT OR
        // REPLACE overwrites that row rather than adding a second one, so later opens can compare
        // the stored hash with the expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8060f0eb4b4a648d37c459536ad247fb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // There are no foreign keys between these tables, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `time_log_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cp_class_name_table`");
        _db.execSQL("DROP TABLE IF EXISTS `show_dialog_Money_table`");
        _db.execSQL("DROP TABLE IF EXISTS `time_table`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskTimeNotificationData`");
        _db.execSQL("DROP TABLE IF EXISTS `http_log_table`");
        _db.execSQL("DROP TABLE IF EXISTS `push_table`");
        // Callbacks learn of the destructive drop only after all seven tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables are first created and relays creation to every registered callback
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is set up and before callbacks run,
        // so both can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step runs, triggers left by full-text sync are removed so they cannot
      // fire against tables being altered.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No views or full-text tables exist here, so there is nothing to rebuild after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table gets an expected description built from the arguments name, type, not-null,
        // key position (0 when not in the primary key, otherwise 1-based) and default. This is
        // compared with what the file actually holds. The capacity 9 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsTimeLogTable = new HashMap<String, TableInfo.Column>(9);
        _columnsTimeLogTable.put("logId", new TableInfo.Column("logId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLogTable.put("packageNames", new TableInfo.Column("packageNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLogTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLogTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLogTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLogTable.put("queryResult", new TableInfo.Column("queryResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLogTable.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLogTable.put("reportResults", new TableInfo.Column("reportResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLogTable.put("resultsMsg", new TableInfo.Column("resultsMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeLogTable = new TableInfo("time_log_table", _columnsTimeLogTable, _foreignKeysTimeLogTable, _indicesTimeLogTable);
        // TableInfo.read takes the live schema of the named table from the opened file, so the
        // comparison reflects the real columns rather than this code's intent.
        final TableInfo _existingTimeLogTable = TableInfo.read(_db, "time_log_table");
        // The first table that differs ends validation. Its message names the table and an entity
        // class and prints both the Expected and Found descriptions, so the opener can report
        // exactly which columns diverge.
        if (!_infoTimeLogTable.equals(_existingTimeLogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "time_log_table(com.callevex.app.cp.room.enpty.TimeLogData).\n"
                  + " Expected:\n" + _infoTimeLogTable + "\n"
                  + " Found:\n" + _existingTimeLogTable);
        }
        // packageName is key position 1 and className position 2, matching the key order PRIMARY
        // KEY(packageName, className) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCpClassNameTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCpClassNameTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCpClassNameTable.put("className", new TableInfo.Column("className", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCpClassNameTable.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCpClassNameTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCpClassNameTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCpClassNameTable = new TableInfo("cp_class_name_table", _columnsCpClassNameTable, _foreignKeysCpClassNameTable, _indicesCpClassNameTable);
        final TableInfo _existingCpClassNameTable = TableInfo.read(_db, "cp_class_name_table");
        if (!_infoCpClassNameTable.equals(_existingCpClassNameTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cp_class_name_table(com.callevex.app.cp.room.enpty.CpClassNameData).\n"
                  + " Expected:\n" + _infoCpClassNameTable + "\n"
                  + " Found:\n" + _existingCpClassNameTable);
        }
        // The not-null flags here must mirror the NOT NULL markers in the create statement; for
        // example, offerId is true and multiple is false.
        final HashMap<String, TableInfo.Column> _columnsShowDialogMoneyTable = new HashMap<String, TableInfo.Column>(9);
        _columnsShowDialogMoneyTable.put("moneyId", new TableInfo.Column("moneyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogMoneyTable.put("money", new TableInfo.Column("money", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogMoneyTable.put("cashCoupon", new TableInfo.Column("cashCoupon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogMoneyTable.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogMoneyTable.put("tid", new TableInfo.Column("tid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogMoneyTable.put("stepId", new TableInfo.Column("stepId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogMoneyTable.put("multiple", new TableInfo.Column("multiple", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogMoneyTable.put("doubleMoney", new TableInfo.Column("doubleMoney", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogMoneyTable.put("dialogType", new TableInfo.Column("dialogType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowDialogMoneyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowDialogMoneyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowDialogMoneyTable = new TableInfo("show_dialog_Money_table", _columnsShowDialogMoneyTable, _foreignKeysShowDialogMoneyTable, _indicesShowDialogMoneyTable);
        final TableInfo _existingShowDialogMoneyTable = TableInfo.read(_db, "show_dialog_Money_table");
        if (!_infoShowDialogMoneyTable.equals(_existingShowDialogMoneyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "show_dialog_Money_table(com.callevex.app.cp.room.enpty.ShowMoneyData).\n"
                  + " Expected:\n" + _infoShowDialogMoneyTable + "\n"
                  + " Found:\n" + _existingShowDialogMoneyTable);
        }
        // Key positions here are offerId 1, userId 2 and tid 3, taken from the key clause rather
        // than from the column order. So userId, which is listed first, carries position 2.
        final HashMap<String, TableInfo.Column> _columnsTimeTable = new HashMap<String, TableInfo.Column>(13);
        _columnsTimeTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("tid", new TableInfo.Column("tid", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // packageNames is NOT NULL in time_table but nullable in time_log_table, so the two flags
        // differ between tables.
        _columnsTimeTable.put("packageNames", new TableInfo.Column("packageNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("clickTime", new TableInfo.Column("clickTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("dayDuration", new TableInfo.Column("dayDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("allTime", new TableInfo.Column("allTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("playing", new TableInfo.Column("playing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("taskDays", new TableInfo.Column("taskDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("complete", new TableInfo.Column("complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("timeOut", new TableInfo.Column("timeOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("reportOpenOfferApp", new TableInfo.Column("reportOpenOfferApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeTable = new TableInfo("time_table", _columnsTimeTable, _foreignKeysTimeTable, _indicesTimeTable);
        final TableInfo _existingTimeTable = TableInfo.read(_db, "time_table");
        if (!_infoTimeTable.equals(_existingTimeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "time_table(com.callevex.app.cp.room.enpty.TimeData).\n"
                  + " Expected:\n" + _infoTimeTable + "\n"
                  + " Found:\n" + _existingTimeTable);
        }
        // oid, tid and uid are key positions 1, 2 and 3, in the same order as the create
        // statement.
        final HashMap<String, TableInfo.Column> _columnsTaskTimeNotificationData = new HashMap<String, TableInfo.Column>(9);
        _columnsTaskTimeNotificationData.put("oid", new TableInfo.Column("oid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTimeNotificationData.put("tid", new TableInfo.Column("tid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTimeNotificationData.put("uid", new TableInfo.Column("uid", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTimeNotificationData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTimeNotificationData.put("notification1", new TableInfo.Column("notification1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTimeNotificationData.put("notification3", new TableInfo.Column("notification3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTimeNotificationData.put("notification5", new TableInfo.Column("notification5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTimeNotificationData.put("notification10", new TableInfo.Column("notification10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTimeNotificationData.put("notification20", new TableInfo.Column("notification20", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskTimeNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskTimeNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskTimeNotificationData = new TableInfo("TaskTimeNotificationData", _columnsTaskTimeNotificationData, _foreignKeysTaskTimeNotificationData, _indicesTaskTimeNotificationData);
        final TableInfo _existingTaskTimeNotificationData = TableInfo.read(_db, "TaskTimeNotificationData");
        // A mismatch here reports the table name twice, because the table and its entity share the
        // same name.
        if (!_infoTaskTimeNotificationData.equals(_existingTaskTimeNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskTimeNotificationData(com.callevex.app.cp.room.enpty.TaskTimeNotificationData).\n"
                  + " Expected:\n" + _infoTaskTimeNotificationData + "\n"
                  + " Found:\n" + _existingTaskTimeNotificationData);
        }
        // logId is INTEGER with key position 1, and the other three text columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsHttpLogTable = new HashMap<String, TableInfo.Column>(4);
        _columnsHttpLogTable.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogTable.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHttpLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHttpLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHttpLogTable = new TableInfo("http_log_table", _columnsHttpLogTable, _foreignKeysHttpLogTable, _indicesHttpLogTable);
        final TableInfo _existingHttpLogTable = TableInfo.read(_db, "http_log_table");
        if (!_infoHttpLogTable.equals(_existingHttpLogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "http_log_table(com.callevex.app.cp.room.enpty.HttpLogData).\n"
                  + " Expected:\n" + _infoHttpLogTable + "\n"
                  + " Found:\n" + _existingHttpLogTable);
        }
        // The smallest table: only the key and one nullable text column are expected.
        final HashMap<String, TableInfo.Column> _columnsPushTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPushTable.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushTable = new TableInfo("push_table", _columnsPushTable, _foreignKeysPushTable, _indicesPushTable);
        final TableInfo _existingPushTable = TableInfo.read(_db, "push_table");
        if (!_infoPushTable.equals(_existingPushTable)) {
          return new RoomOpenHelper.ValidationResult(false, "push_table(com.callevex.app.cp.room.enpty.LuckyPushData).\n"
                  + " Expected:\n" + _infoPushTable + "\n"
                  + " Found:\n" + _existingPushTable);
        }
        // Reached only when all seven tables matched, and the open then proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8060f0eb4b4a648d37c459536ad247fb", "304a2586687bd7ae8ca66b5ab6cd99fb");
    // The configuration carries the context and file name from the caller and routes open events
    // to the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the caller's configuration, so the concrete SQLite helper is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No tables here have shadow tables and no views are defined, so both maps stay empty. The
    // names passed are exactly the tables whose changes observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "time_log_table","cp_class_name_table","show_dialog_Money_table","time_table","TaskTimeNotificationData","http_log_table","push_table");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes and VACUUM below can take a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so a failure part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `time_log_table`");
      _db.execSQL("DELETE FROM `cp_class_name_table`");
      _db.execSQL("DELETE FROM `show_dialog_Money_table`");
      _db.execSQL("DELETE FROM `time_table`");
      _db.execSQL("DELETE FROM `TaskTimeNotificationData`");
      _db.execSQL("DELETE FROM `http_log_table`");
      _db.execSQL("DELETE FROM `push_table`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends, either committing or rolling back, before the file is
      // compacted.
      super.endTransaction();
      // A full checkpoint moves logged pages into the main file, and the cursor it returns is
      // closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction opened by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so none of them needs a type converter supplied to the
    // database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TimeLogDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ShowMoneyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ClassNameDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TaskTimeNotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HttpLogDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LuckyPushDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so no auto-migration spec classes must be provided at build time.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so upgrades rely only on the migrations supplied through
    // the configuration.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public TimeLogDao timeLogDao() {
    // Fast path with no lock once the DAO exists. On the first call the field is null, so the code
    // takes the lock, creates the DAO, stores it and returns it. A second thread that was blocked
    // on the lock then re-checks, finds the field set and returns the same instance.
    if (timeLogDaoInstance != null) {
      return timeLogDaoInstance;
    } else {
      synchronized(this) {
        // The re-check inside the lock stops two threads that both saw null from each building an
        // instance.
        if(timeLogDaoInstance == null) {
          timeLogDaoInstance = new TimeLogDaoImpl(this);
        }
        return timeLogDaoInstance;
      }
    }
  }

  @Override
  public TimeDao timeTaskDao() {
    // Same once-only pattern as timeLogDao(). The DAO receives this database, so all DAOs share
    // one connection source and one tracker.
    if (timeTaskDaoInstance != null) {
      return timeTaskDaoInstance;
    } else {
      synchronized(this) {
        // Re-checked under the same monitor used by every other getter, so first calls to
        // different DAOs also wait on each other.
        if(timeTaskDaoInstance == null) {
          timeTaskDaoInstance = new TimeDaoImpl(this);
        }
        return timeTaskDaoInstance;
      }
    }
  }

  @Override
  public ShowMoneyDao showMoneyDao() {
    // Same once-only pattern, returning the cached ShowMoneyDao once built.
    if (showMoneyDaoInstance != null) {
      return showMoneyDaoInstance;
    } else {
      synchronized(this) {
        if(showMoneyDaoInstance == null) {
          showMoneyDaoInstance = new ShowMoneyDaoImpl(this);
        }
        return showMoneyDaoInstance;
      }
    }
  }

  @Override
  public ClassNameDao cpClassNameDao() {
    // Same once-only pattern; the cached ClassNameDao works on the composite-keyed class name
    // table.
    if (cpClassNameDaoInstance != null) {
      return cpClassNameDaoInstance;
    } else {
      synchronized(this) {
        if(cpClassNameDaoInstance == null) {
          cpClassNameDaoInstance = new ClassNameDaoImpl(this);
        }
        return cpClassNameDaoInstance;
      }
    }
  }

  @Override
  public TaskTimeNotificationDao taskTimeNotification() {
    // Same once-only pattern for the notification DAO, built from this database on first use.
    if (taskTimeNotificationInstance != null) {
      return taskTimeNotificationInstance;
    } else {
      synchronized(this) {
        if(taskTimeNotificationInstance == null) {
          taskTimeNotificationInstance = new TaskTimeNotificationDaoImpl(this);
        }
        return taskTimeNotificationInstance;
      }
    }
  }

  @Override
  public HttpLogDao daoHttpLog() {
    // Same once-only pattern for the HTTP log DAO.
    if (daoHttpLogInstance != null) {
      return daoHttpLogInstance;
    } else {
      synchronized(this) {
        if(daoHttpLogInstance == null) {
          daoHttpLogInstance = new HttpLogDaoImpl(this);
        }
        return daoHttpLogInstance;
      }
    }
  }

  @Override
  public LuckyPushDao daoPush() {
    // Same once-only pattern for the push DAO, the last of the seven cached getters.
    if (daoPushInstance != null) {
      return daoPushInstance;
    } else {
      synchronized(this) {
        if(daoPushInstance == null) {
          daoPushInstance = new LuckyPushDaoImpl(this);
        }
        return daoPushInstance;
      }
    }
  }
}
