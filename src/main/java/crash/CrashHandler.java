package crash;

import android.util.Log;

/**
 * Process-wide handler for uncaught exceptions: logs the crash with its thread, then hands it on to the
 * handler that was the default before, so the process still ends as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
  private static final String TAG = "CrashHandler";
  /**
   * Read at construction: build this before installing it, or it finds itself as the previous
   * handler.
   */
  private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
    Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
    // With no earlier handler, nothing follows the log.
    if (previous != null) {
      previous.uncaughtException(thread, throwable);
    }
  }
}
