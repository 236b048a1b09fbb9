/*
 * Shows toasts through the application context, short or long by entry point, after dropping null
 * or empty messages. A call on the main thread shows the toast at once; from any other thread it
 * is posted to the main looper, so the call returns before the toast appears.
 */
package utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Toasts from any thread, with the application context. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable toast = () -> Toast.makeText(AppUtils.getApp(), message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
