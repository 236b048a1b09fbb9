/*
 * Starts the target activity by its class from the given activity, with no extras or flags.
 */
package utils;

import android.app.Activity;
import android.content.Intent;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static void intentActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}
