package database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selletra.app.data.Pdf;

import java.util.List;

@Dao
public interface PdfDao {
  /**
   * A document whose primary key already exists replaces that row instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(Pdf pdf);

  /** Every stored document, the most recently changed first (the Files list). */
  @Query("SELECT * FROM pdf ORDER BY lastModifyTime DESC")
  List<Pdf> all();

  /**
   * Delete and update match the row by primary key only.
   */
  @Delete
  void delete(Pdf pdf);

  /** Writes back a document's fields (after signing: its new modify time and thumbnail). */
  @Update
  void update(Pdf pdf);
}
