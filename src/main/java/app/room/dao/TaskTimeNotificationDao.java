package app.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.callevex.app.cp.room.enpty.TaskTimeNotificationData;

@Dao
public interface TaskTimeNotificationDao {
  /**
   * Exact match on uid, oid and tid, with time at or after the argument; a NULL oid or tid matches
   * nothing under =.
   */
  @Query("select * from TaskTimeNotificationData where uid = :uid and oid=:oid and tid= :tid and time>=:time")
  TaskTimeNotificationData findMatching(String uid, long time, String oid, String tid);

  /**
   * Any one row with time below the argument, in no set order; null when there is none.
   */
  @Query("select * from TaskTimeNotificationData where time<:time limit 1")
  TaskTimeNotificationData findOneBefore(long time);

  @Insert( onConflict = OnConflictStrategy.REPLACE)
  long insertNotification(TaskTimeNotificationData bean);

  @Query("delete  from TaskTimeNotificationData where time<:time  ")
  void deleteBefore(long time);
}
