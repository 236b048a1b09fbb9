package logging;

import android.util.Log;

/**
 * Log front end of the SDK code. The flags gate the dumps that callers guard themselves; the
 * methods always write to logcat.
 */
public final class Logger {
    private static final String TAG = "MiGameSDK";

    /**
     * Public and mutable, read by callers before they log. Nothing here sets them, so they start
     * false.
     */
    public static boolean debugEnabled;
    public static boolean verboseEnabled;
    public static boolean dumpEnabled;
    public static boolean isRequestLogEnabled;
    public static boolean isResponseLogEnabled;

    private Logger() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    /**
     * Name and value are joined with no separator.
     */
    public static void verbose(String name, String value) {
        Log.v(TAG, name + value);
    }

    /**
     * Unlike the other methods, this writes under the caller's tag, at debug level.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
