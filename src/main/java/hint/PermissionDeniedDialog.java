package hint;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.fenbenix.com.R;

/** Tells that a permission was refused and offers the app's settings (the runnable). Shows itself. */
public class PermissionDeniedDialog {
    public PermissionDeniedDialog(Activity activity, Runnable toSettings) {
        // Only the positive button runs toSettings; cancel does nothing. This object keeps no
        // reference to the dialog it shows.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.ys_permission_denied)
                .setNegativeButton(R.string.ys_cancel, null)
                .setPositiveButton(R.string.ys_confirm, (dialog, which) -> toSettings.run())
                .show();
    }
}
