package database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.selletra.app.data.Pdf;

@Dao
public interface PdfDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(Pdf pdf);
}
