/*
 * Room DAO for http_log_table. Insert and range read are blocking calls, while count and bulk
 * delete take a Continuation, which makes them Kotlin suspend functions.
 */
package app.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.callevex.app.cp.room.enpty.HttpLogData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface HttpLogDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insertLog(HttpLogData bean);

  /**
   * The logId range is half-open: startTime is included and endTime is not.
   */
  @Query("select * from http_log_table where logId>=:startTime and logId<:endTime")
  ArrayList<HttpLogData> queryLogsBetween(long startTime, long endTime);

  /**
   * Removes at most 10000 rows per call. The subquery has no ORDER BY, so SQLite decides which
   * rows are picked.
   */
  @Query("delete from http_log_table where logId in(select logId from http_log_table limit 10000 )")
  Object deleteOldLogs(Continuation<? super Unit> $completion);

  @Query("select count(*)  from http_log_table ")
  Object countLogs(Continuation<? super Long> $completion);
}
