/*
 * Writes a ShowMoneyData as one show_dialog_Money_table row, replacing any row with the same
 * moneyId. bind fills the nine placeholders in the order of the column list.
 */
package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.ShowMoneyData;

/**
 * 弹窗
 */
public final class ShowMoneyInsertAdapter extends EntityInsertionAdapter<ShowMoneyData> {

  protected ShowMoneyInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Placeholder order must match bind, from index 1 moneyId to index 9 dialogType. Adding a
    // column means adding it here and adding a bind step at the matching index.
    return "INSERT OR REPLACE INTO `show_dialog_Money_table` "
        + "(`moneyId`,`money`,`cashCoupon`,`offerId`,`tid`,`stepId`,`multiple`,`doubleMoney`,`dialogType`)"
        + " VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ShowMoneyData value) {

    // The entity's userId value is what gets stored in the moneyId column.
    if(value.getUserId()==null){
      statement.bindNull(1);}else{
      statement.bindString(1,value.getUserId());
    }

    // money and cashCoupon are bound without a null check, since their getters are passed straight
    // to bindLong.
    statement.bindLong(2, value.getMoney());

    statement.bindLong(3, value.getCashCoupon());

    if(value.getOfferId()==null){
      statement.bindNull(4);}else{
      statement.bindString(4,value.getOfferId());
    }

    if (value.getTid()==null){
      statement.bindNull(5);
    }else{
      statement.bindString(5,value.getTid());
    }

    if (value.getStepId()==null){
      statement.bindNull(6);
    }else{
      statement.bindString(6,value.getStepId());
    }

    if (value.getMultiple()==null){
      statement.bindNull(7);
    }else{
      statement.bindString(7,value.getMultiple());
    }

    // Nullable Long and Integer values are unboxed into bindLong only after the null check, and
    // null becomes NULL. For example, doubleMoney null and dialogType 2 bind NULL at index 8 and 2
    // at index 9.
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
  }


}
