/*
 * Room database at schema version 1 with the Pdf table, handing out PdfDao and TableStatusDao; no
 * schema file is exported.
 */
package com.selletra.app.util.room.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.selletra.app.data.Pdf;

import database.PdfDao;
import database.TableStatusDao;

@Database(entities = {Pdf.class}, version = 1, exportSchema = false)
public abstract class AppDB extends RoomDatabase {
  public abstract PdfDao pdfDao();

  public abstract TableStatusDao tableStatusDao();
}
