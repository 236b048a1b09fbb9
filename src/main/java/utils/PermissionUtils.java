package utils;

import android.app.Activity;
import android.content.Context;

/**
 * Permissions the user has refused: such a permission is not requested again (a second request would only
 * be refused by the system without asking).
 */
public final class PermissionUtils {
  private static final String PREFS = "permissions_blacklist";

  private PermissionUtils() {}

  public static boolean isPermissionInBlacklist(Activity activity, String permission) {
    // A permission never stored reads as not refused, so it is still requested.
    return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(permission, false);
  }

  public static void updatePermissionsBlacklist(Activity activity, String permission, boolean denied) {
    // apply() writes in the background, but a read right after already sees the new value.
    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(permission, denied).apply();
  }
}
