package util;

import android.graphics.Bitmap;

import utils.ImageUtils;

/** The thumbnail encoding under the name the PDF import uses; the work is ImageUtils.toBase64. */
public final class Base64Encoder {
  private Base64Encoder() {}

  /**
   * Delegates directly, so the result is PNG in Base64 on a single line.
   */
  public static String toBase64(Bitmap bitmap) {
    return ImageUtils.toBase64(bitmap);
  }
}
