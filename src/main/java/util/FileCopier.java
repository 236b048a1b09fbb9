/*
 * Streams one file into another in 8 KB chunks and closes both streams even when a read or write
 * fails.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {
  private FileCopier() {}

  /** Copies src's bytes to dst, replacing dst. */
  public static void copy(File src, File dst) throws IOException {
    try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
      byte[] buffer = new byte[8192];
      // The loop ends when read reports end of stream (-1).
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
  }
}
