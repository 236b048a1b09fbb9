package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
  private DateUtils() {}

  /** The current date and time in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
  public static String output(String pattern) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
  }
}
