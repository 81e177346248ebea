/*
 * Defines the app's Room database of seven entity tables at schema version 4 and hands out one
 * shared instance of it. Callers set sContext and then call getInstance(). The lazy INSTANCE reads
 * Holder.database, and the first read of Holder runs its init block, which builds the database
 * from sContext with migrations from versions 1, 2 and 3. Each older version has a direct step to
 * 4 as well as shorter steps, and each step runs the same SQL as the chain of single steps it
 * spans. Room checks the migrated tables against the entity classes when the file is first opened.
 */
package com.callevex.app.cp.room

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.room.dao.ClassNameDao
import app.room.dao.HttpLogDao
import app.room.dao.LuckyPushDao
import app.room.dao.ShowMoneyDao
import app.room.dao.TaskTimeNotificationDao
import app.room.dao.TimeDao
import app.room.dao.TimeLogDao
import com.callevex.app.cp.room.enpty.CpClassNameData
import com.callevex.app.cp.room.enpty.HttpLogData
import com.callevex.app.cp.room.enpty.LuckyPushData
import com.callevex.app.cp.room.enpty.ShowMoneyData
import com.callevex.app.cp.room.enpty.TaskTimeNotificationData
import com.callevex.app.cp.room.enpty.TimeData
import com.callevex.app.cp.room.enpty.TimeLogData

/**
 * The builder sets no destructive fallback, so raising version without a migration from every
 * installed version makes Room throw on open. exportSchema = false means no schema JSON is written
 * at build time.
 */
@Database(
    entities = [TimeLogData::class, CpClassNameData::class, ShowMoneyData::class, TimeData::class, TaskTimeNotificationData::class, HttpLogData::class, LuckyPushData::class],
    version = 4,
    exportSchema = false
)
@Keep
abstract class DaoBase : RoomDatabase() {
    /**
     * Room generates the body of each abstract accessor below, returning a DAO bound to this
     * database; the method names are only Kotlin names and do not affect any table.
     */
    abstract fun timeTaskDao(): TimeDao
    abstract fun taskTimeNotification(): TaskTimeNotificationDao

    abstract fun cpClassNameDao(): ClassNameDao

    abstract fun timeLogDao(): TimeLogDao

    abstract fun showMoneyDao(): ShowMoneyDao

    abstract fun daoHttpLog(): HttpLogDao

    abstract fun daoPush():LuckyPushDao
    companion object {
        @JvmField
        @Volatile
        var sContext: Context? = null

        /**
         * The default lazy is synchronized, so concurrent first callers share one build. If
         * Holder's init throws, the JVM marks Holder as failed, and later calls keep failing
         * instead of retrying with a context set afterwards.
         */
        private val INSTANCE: DaoBase by lazy {
            Holder.database
        }

        /**
         * Every call returns the same object; only the first call triggers the build.
         */
        fun getInstance(): DaoBase {
            return INSTANCE
        }
    }

    /**
     * The init block runs once, when Holder is first read as INSTANCE does, so the builder sees
     * whatever sContext holds at that moment; a null fails the !! with a NullPointerException.
     */
    object Holder {
        @SuppressLint("StaticFieldLeak")
        val database: DaoBase

        init {
            // The file name fixes which on-disk database is opened and upgraded; under a new name
            // Room would create empty tables at version 4 instead of migrating the old file.
            val databaseOne1 = Room.databaseBuilder(
                sContext!!,
                DaoBase::class.java,
                "cp_room_database.db"
            )
            // Without this, Room throws when a DAO query runs on the main thread.
            databaseOne1.allowMainThreadQueries()
                .addMigrations(object : Migration(1, 2) {
                    // Column types and NOT NULL flags mirror TaskTimeNotificationData: String maps
                    // to TEXT, Long and Int to INTEGER, and the primary key is oid, tid and uid.
                    // Room's post-migration check fails if they differ, and IF NOT EXISTS leaves
                    // an existing table untouched.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        Holder.database.run {
                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `TaskTimeNotificationData` " +
                                        "(`oid` TEXT NOT NULL, `tid` TEXT NOT NULL, `uid` TEXT NOT NULL," +
                                        "`time` INTEGER NOT NULL, `notification1` INTEGER NOT NULL," +
                                        "`notification3` INTEGER NOT NULL," +
                                        "`notification5` INTEGER NOT NULL," +
                                        "`notification10` INTEGER NOT NULL," +
                                        "`notification20` INTEGER NOT NULL," +
                                        "PRIMARY KEY(`oid`, `tid`,`uid`))"
                            )
                        }
                    }
                })
                .addMigrations(object : Migration(1, 3) {
                    // Covers 1 to 3 in one step: the version-2 table plus the version-3 column.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        Holder.database.run {
                            //1_2  添加 任务通知表
                            //2_3  显示弹框表 添加现金券字段
                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `TaskTimeNotificationData` " +
                                        "(`oid` TEXT NOT NULL, `tid` TEXT NOT NULL, `uid` TEXT NOT NULL," +
                                        "`time` INTEGER NOT NULL, `notification1` INTEGER NOT NULL," +
                                        "`notification3` INTEGER NOT NULL," +
                                        "`notification5` INTEGER NOT NULL," +
                                        "`notification10` INTEGER NOT NULL," +
                                        "`notification20` INTEGER NOT NULL," +
                                        "PRIMARY KEY(`oid`, `tid`,`uid`))"
                            )

                            // Existing rows get cashCoupon 0 from DEFAULT, matching the Int = 0
                            // default in ShowMoneyData. Unlike CREATE ... IF NOT EXISTS, SQLite
                            // rejects this statement if the column already exists, so it can run
                            // only once per file.
                            database.execSQL(
                                "ALTER TABLE " +
                                        " show_dialog_Money_table ADD COLUMN cashCoupon INTEGER NOT NULL DEFAULT 0"
                            )
                        }
                    }
                })

                .addMigrations(object : Migration(1, 4) {
                    // Covers 1 to 4 in one step by running the three single-step changes in order.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        Holder.database.run {
                            //1_2  添加 任务通知表
                            //2_3  显示弹框表 添加现金券字段
                            //3-4  添加http请求日志表和推送表
                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `TaskTimeNotificationData` " +
                                        "(`oid` TEXT NOT NULL, `tid` TEXT NOT NULL, `uid` TEXT NOT NULL," +
                                        "`time` INTEGER NOT NULL, `notification1` INTEGER NOT NULL," +
                                        "`notification3` INTEGER NOT NULL," +
                                        "`notification5` INTEGER NOT NULL," +
                                        "`notification10` INTEGER NOT NULL," +
                                        "`notification20` INTEGER NOT NULL," +
                                        "PRIMARY KEY(`oid`, `tid`,`uid`))"
                            )

                            database.execSQL(
                                "ALTER TABLE " +
                                        " show_dialog_Money_table ADD COLUMN cashCoupon INTEGER NOT NULL DEFAULT 0"
                            )
                            // logId is the INTEGER primary key and must not be null; errorCode,
                            // url and content are nullable TEXT.
                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `http_log_table` " +
                                        "(`logId` INTEGER NOT NULL, `errorCode` TEXT, `url` TEXT," +
                                        "`content` TEXT," +
                                        "PRIMARY KEY(`logId`))"
                            )

                            // Same pattern with only logId and a nullable content column.
                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `push_table` " +
                                        "(`logId` INTEGER NOT NULL," +
                                        "`content` TEXT," +
                                        "PRIMARY KEY(`logId`))"
                            )

                        }
                    }
                })

                .addMigrations(object : Migration(2, 3) {
                    // A version-2 file already has the notification table, so only the cashCoupon
                    // column is missing.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        Holder.database.run {
                            database.execSQL(
                                "ALTER TABLE " +
                                        " show_dialog_Money_table ADD COLUMN cashCoupon INTEGER NOT NULL DEFAULT 0"
                            )
                        }
                    }
                })

                .addMigrations(object : Migration(2, 4) {
                    // Covers 2 to 4: first the cashCoupon column, then the two new tables.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        Holder.database.run {
                            //2_3  显示弹框表 添加现金券字段
                            //3-4  添加http请求日志表和推送表
                            database.execSQL(
                                "ALTER TABLE " +
                                        " show_dialog_Money_table ADD COLUMN cashCoupon INTEGER NOT NULL DEFAULT 0"
                            )
                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `http_log_table` " +
                                        "(`logId` INTEGER NOT NULL, `errorCode` TEXT, `url` TEXT," +
                                        "`content` TEXT," +
                                        "PRIMARY KEY(`logId`))"
                            )
                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `push_table` " +
                                        "(`logId` INTEGER NOT NULL," +
                                        "`content` TEXT," +
                                        "PRIMARY KEY(`logId`))"
                            )
                        }
                    }
                })

                .addMigrations(object : Migration(3, 4) {
                    // A version-3 file lacks only the two tables; IF NOT EXISTS keeps them if they
                    // were already created.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        Holder.database.run {
                            //3-4  添加http请求日志表和推送表
                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `http_log_table` " +
                                        "(`logId` INTEGER NOT NULL, `errorCode` TEXT, `url` TEXT," +
                                        "`content` TEXT," +
                                        "PRIMARY KEY(`logId`))"
                            )

                            database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `push_table` " +
                                        "(`logId` INTEGER NOT NULL," +
                                        "`content` TEXT," +
                                        "PRIMARY KEY(`logId`))"
                            )
                        }
                    }
                })

            // build() does not open the file; Room opens it and runs the chosen migration on first
            // real access, so SQL errors in a migration surface then rather than here.
            database = databaseOne1.build() as DaoBase
        }

    }
}
