package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionUtils {
    private PermissionUtils() {}

    /** Opens this app's page of the system settings, where its permissions are granted. */
    public static void gotoPermission(Activity activity) {
        // The package URI selects this app's details page. startActivity throws if no settings
        // activity handles it.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
