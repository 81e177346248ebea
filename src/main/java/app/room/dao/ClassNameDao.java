/*
 * Room DAO interface that declares no queries, so its implementation exposes no operations.
 */
package app.room.dao;

import androidx.room.Dao;

@Dao
public interface ClassNameDao {
}
