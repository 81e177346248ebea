/*
 * Implements the empty DAO. Its constructor builds three statements for cp_class_name_table, each
 * tied to the given database: an insert-or-replace adapter and two deletes scoped to a package.
 */
package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevex.app.cp.room.enpty.CpClassNameData;

public final class ClassNameDaoImpl implements ClassNameDao {

  public ClassNameDaoImpl(RoomDatabase __db) {
    // The statements are built against the database but not kept.
    new EntityInsertionAdapter<CpClassNameData>(__db) {
      @Override
      public String createQuery() {
        // The column order sets the bind indexes below: 1 packageName, 2 className, 3 success.
        return "INSERT OR REPLACE INTO `cp_class_name_table` (`packageName`,`className`,`success`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CpClassNameData value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassName());
        }
        final int _tmp;
        // The boolean is stored as an integer, so true binds 1 and false binds 0.
        _tmp = value.getSuccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a package's rows except those whose className equals the second argument. For
        // example, package p holding classes A and B, with argument A, keeps only A.
        final String _query = "delete  from cp_class_name_table where packageName=? and className!=? ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the given package.
        final String _query = "delete  from cp_class_name_table where packageName=?  ";
        return _query;
      }
    };
  }
}
