/*
 * Deletes one show_dialog_Money_table row by moneyId, binding the entity's userId value into the
 * single placeholder. A null id binds NULL, which matches no row, so nothing is deleted.
 */
package app.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.ShowMoneyData;

public final class ShowMoneyDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShowMoneyData> {

  protected ShowMoneyDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `show_dialog_Money_table` WHERE `moneyId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ShowMoneyData value) {
    if (value.getUserId()==null){
      statement.bindNull(1);
    }else{
      statement.bindString(1,value.getUserId());
    }
  }
}
