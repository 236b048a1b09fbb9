package database;

import androidx.room.Dao;

/** The table-status DAO that the database hands out; no caller queries it yet. */
@Dao
public interface TableStatusDao {
}
