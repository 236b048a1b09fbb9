package com.selletra.app.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A stored document: its PDF file, the name shown in the list, and a Base64 page-1 thumbnail. A document
 * whose lastModifyTime differs from its createTime has been signed. Passed between screens as extra "pdf".
 */
@Entity(tableName = "pdf")
public class Pdf implements Serializable {
  @PrimaryKey
  public long id;
  public String showName;
  public String path;
  public long createTime;
  public long lastModifyTime;
  public String thumbnail;

  /** Selection in the list's edit mode; not stored. */
  @Ignore
  public boolean isChecked;

  public Pdf(long id, String showName, String path, long createTime, long lastModifyTime,
      String thumbnail) {
    this.id = id;
    this.showName = showName;
    this.path = path;
    this.createTime = createTime;
    this.lastModifyTime = lastModifyTime;
    this.thumbnail = thumbnail;
  }
}
