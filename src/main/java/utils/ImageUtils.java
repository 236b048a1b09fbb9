package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Bitmaps of the document screens: decoded within bounds, written as JPEG, encoded as Base64 thumbnails. */
public final class ImageUtils {
  private ImageUtils() {}

  /**
   * Decodes the image at path, scaled down (never up) to fit in width x height, then passed once through
   * JPEG at the given quality (0-100; 100 keeps the decoded pixels).
   */
  public static Bitmap compress(String path, float quality, int width, int height) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    // The first pass reads only the size; no pixels are allocated.
    BitmapFactory.decodeFile(path, bounds);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    // Halves while both sides stay at least the target. Example: 4000x3000 into 1000x1000 stops at
    // 2, since a factor of 4 would give a height of 750.
    while (bounds.outWidth / (options.inSampleSize * 2) >= width
        && bounds.outHeight / (options.inSampleSize * 2) >= height) {
      options.inSampleSize *= 2;
    }
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    // The exact fit keeps the aspect ratio. Continuing the example, 2000x1500 scaled by 0.5 gives
    // 1000x750.
    float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
    if (scale < 1f) {
      bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
          Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
    if (quality >= 100f) {
      return bitmap;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // quality is truncated to an int, so 99.9 becomes 99.
    bitmap.compress(Bitmap.CompressFormat.JPEG, (int) quality, out);
    byte[] data = out.toByteArray();
    // Decoded again so the returned bitmap carries the JPEG loss. It has no alpha.
    return BitmapFactory.decodeByteArray(data, 0, data.length);
  }

  public static Bitmap compress(String path, int width, int height) {
    return compress(path, 100f, width, height);
  }

  /** Writes the bitmap to path as a JPEG of full quality, replacing the file. */
  public static void toFile(Bitmap bitmap, String path) throws IOException {
    try (OutputStream out = new FileOutputStream(path)) {
      // JPEG drops any transparency.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    }
  }

  /** The bitmap as PNG bytes in Base64: how a document's thumbnail is stored. */
  public static String toBase64(Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    // PNG ignores the quality argument. NO_WRAP keeps the text on one line, with no newline
    // characters.
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
  }
}
