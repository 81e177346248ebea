/*
 * Declares Room access to time_log_table: an insert that replaces on a key clash, one user's logs
 * ordered by logId descending, a row count over all users, and a batch delete run as a coroutine
 * suspend call taking a Continuation.
 */
package app.room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.callevex.app.cp.room.enpty.TimeLogData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import util.VoidResult;

@Dao
public interface TimeLogDao {
    @Insert(onConflict = REPLACE)
    Long insertTimeLog(TimeLogData timeLogData);

    // 查出该用户所有
    @Query("select * from time_log_table  where userId=:userId order by logId desc  ")
    ArrayList<TimeLogData> findByUserId(String userId);

    // 查询数量
    @Query("select count(*)  from time_log_table ")
    Long countLogs();

    // 批量删除 N条
    @Query("delete from time_log_table where logId in(select logId from time_log_table limit 10000 )")
    Object deleteOldestLogs(Continuation<? super VoidResult> continuation);

}
