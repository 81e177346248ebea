/*
 * Declares Room access to time_table. It covers insert that replaces on a key clash, update and
 * delete by key, and single-row lookups by offer, user and tid, by package name and user, or by
 * the playing flag.
 */
package app.room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.callevex.app.cp.room.enpty.TimeData;

@Dao
public interface TimeDao {

    @Update
    void updateTime(TimeData time);

    @Insert(onConflict = REPLACE)
    long insertTime(TimeData time);

    @Delete
    int deleteTime(TimeData time);

    @Query("select * from time_table where offerId=:offerId and userId=:uid and tid=:tid  limit 1 ")
    TimeData findByOfferUserTid(String offerId, String uid, String tid);

    @Query("select * from time_table where packageNames=:packageName and userId=:uid   limit 1 ")
    TimeData findByPackageAndUserId(String packageName, String uid);

    @Query("select * from time_table where playing=1 and userId=:uid")
    TimeData findByPlayingAndUserId(String uid);

    /**
     * Clears the playing flag on every row of every user, with no userId filter.
     */
    @Query("update time_table set playing=0 where playing=1")
    void resetPlaying();
}
