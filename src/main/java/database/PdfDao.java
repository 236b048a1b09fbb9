package database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.selletra.app.data.Pdf;

@Dao
public interface PdfDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(Pdf pdf);

  /** Writes back a document's fields (after signing: its new modify time and thumbnail). */
  @Update
  void update(Pdf pdf);
}
