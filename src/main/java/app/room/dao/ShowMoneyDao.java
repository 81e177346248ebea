/*
 * Declares Room access to show_dialog_Money_table rows keyed by moneyId. It offers a single-row
 * lookup, an insert that replaces on a key clash, and a delete by key.
 */
package app.room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.callevex.app.cp.room.enpty.ShowMoneyData;

/**
 * 弹窗
 */
@Dao
public interface ShowMoneyDao {

    @Query("select * from show_dialog_Money_table where moneyId=:userId limit 1")
    ShowMoneyData findByMoneyId(String userId);

    @Insert(onConflict = REPLACE)
    long insertMoney(ShowMoneyData showMoneyData);

    @Delete
    Integer deleteMoney(ShowMoneyData ShowMoneyData);
}
