/*
 * Rewrites every column of the show_dialog_Money_table row whose moneyId matches the entity. It
 * binds ten placeholders: nine for the SET list and the key again for the WHERE clause. OR ABORT
 * makes a constraint clash stop the statement with an error instead of replacing rows.
 */
package app.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.ShowMoneyData;

/**
 * 弹窗
 */
public final class ShowMoneyUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShowMoneyData> {

  protected ShowMoneyUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Index 10 is the WHERE key. Since index 1 gets the same userId value, moneyId is set to the
    // value it already holds.
    return "UPDATE OR ABORT `show_dialog_Money_table` SET `moneyId` = ?,`money` = ?,`cashCoupon` = ?,`offerId` = ?,`tid` = ?,`stepId` = ?,`multiple` = ?,`doubleMoney` = ?,`dialogType` = ? WHERE `moneyId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ShowMoneyData value) {
    if (value.getUserId()==null){
      statement.bindNull(1);
    }else{
      statement.bindString(1,value.getUserId());
    }

    statement.bindLong(2,value.getMoney());

    statement.bindLong(3, value.getCashCoupon());

    if(value.getOfferId()==null){
      statement.bindNull(4);}else{
      statement.bindString(4,value.getOfferId());
    }

    if(value.getTid()==null){
      statement.bindNull(5);}else{
      statement.bindString(5,value.getTid());
    }

    if(value.getStepId()==null){
      statement.bindNull(6);}else{
      statement.bindString(6,value.getStepId());
    }

    if (value.getMultiple()==null){
      statement.bindNull(7);
    }else{
      statement.bindString(7,value.getMultiple());
    }

    if (value.getDoubleMoney()==null){
      statement.bindNull(8);
    }else{
      statement.bindLong(8,value.getDoubleMoney());
    }
    if (value.getDialogType()==null){
      statement.bindNull(9);
    }else{
      statement.bindLong(9,value.getDialogType());
    }

    // Binding the key again here is what selects the row; a null userId binds NULL, which matches
    // no row, so nothing is updated.
    if (value.getUserId()==null){
      statement.bindNull(10);
    }else{
      statement.bindString(10,value.getUserId());
    }
  }
}
