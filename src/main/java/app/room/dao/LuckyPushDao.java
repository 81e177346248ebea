/*
 * Room DAO for push_table: a blocking insert plus three suspend calls that list, count and trim
 * the table.
 */
package app.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.callevex.app.cp.room.enpty.LuckyPushData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface LuckyPushDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insertPush(LuckyPushData bean);

  @Query("select * from push_table ")
  Object queryAllPushes(Continuation<? super List<LuckyPushData>> $completion);

  @Query("select count(*)  from push_table ")
  Object countPushes(Continuation<? super Long> $completion);

  /**
   * Deletes at most 100 rows per call. With no ORDER BY, SQLite decides which rows go.
   */
  @Query("delete from push_table where logId in(select logId from push_table limit 100 )")
  Object deleteOldPushes(Continuation<? super Unit> $completion);
}
