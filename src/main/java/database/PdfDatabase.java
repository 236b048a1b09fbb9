package database;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.selletra.app.MyApplication;
import com.selletra.app.data.Pdf;
import com.selletra.app.util.room.dao.AppDB;

/** Opens the document store and stores new documents. */
public final class PdfDatabase {
  private PdfDatabase() {}

  public static AppDB db(Context context) {
    // Each call builds a new database instance; keep the result rather than calling this per
    // query.
    return Room.databaseBuilder(context.getApplicationContext(), AppDB.class, "pdf.db").build();
  }

  /** Stores a new document (called off the main thread) and tells the Files list to reload. */
  public static void insertPDF(Application application, Pdf pdf) {
    MyApplication app = (MyApplication) application;
    // Room refuses queries on the main thread by default, which is why callers run this off it.
    app.getPdfDao().insert(pdf);
    // Set only after the insert returns, so a reload sees the new row.
    app.setPdfDataChanged(true);
  }
}
