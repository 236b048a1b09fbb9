package utils;

public final class DateUtils {
  private DateUtils() {}

  /** The current date and time in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
  public static String output(String pattern) {
    // Reads the clock once per call. Time zone and locale are whatever TimeFormatter uses.
    return TimeFormatter.output(pattern, System.currentTimeMillis());
  }
}
