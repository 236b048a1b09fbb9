/*
 * Checks each requested permission first and answers at once when all are held. Otherwise it adds
 * a view-less Request fragment to the activity, which starts the system prompt in onCreate,
 * removes itself when the answer comes and reports to the callback. The activity must be a
 * FragmentActivity, because apply casts it to reach the fragment manager.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

/** Asks for the camera or storage permission and tells the callback whether it was granted. */
public class PermissionUtils {
    public interface PermissionCallback {
        void requestPermissionSuccess();

        /**
         * failPermission maps each refused permission to false; it is empty when the prompt
         * returned no result at all.
         */
        void requestPermissionFail(Map<String, Boolean> failPermission);
    }

    public static void applyCameraPermission(Activity activity, PermissionCallback callback) {
        apply(activity, callback, Manifest.permission.CAMERA);
    }

    /** From Android 10 on an app writes its own media files without this permission. */
    public static void applyWriteStoragePermission(Activity activity, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback.requestPermissionSuccess();
        } else {
            apply(activity, callback, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The prompt receives every permission passed in, including ones already granted; the check
     * only decides whether to prompt at all.
     */
    private static void apply(Activity activity, PermissionCallback callback, String... permissions) {
        Map<String, Boolean> refused = new HashMap<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                refused.put(permission, false);
            }
        }
        // For example, when the camera is already granted, success is reported synchronously and
        // no fragment is added.
        if (refused.isEmpty()) {
            callback.requestPermissionSuccess();
            return;
        }
        Request request = new Request();
        request.permissions = permissions;
        request.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(request, "permission").commitAllowingStateLoss();
    }

    /** A view-less fragment that runs one request and removes itself. */
    public static class Request extends Fragment {
        String[] permissions;
        PermissionCallback callback;
        /**
         * Registered while the fragment is constructed, before it is created, which
         * registerForActivityResult requires.
         */
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A Request that the fragment manager restores is built without its fields set, so it
            // removes itself instead of prompting with no callback.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> result) {
            // Removed first, so the fragment does not stay attached whatever the outcome.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Map<String, Boolean> refused = new HashMap<>();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (!entry.getValue()) refused.put(entry.getKey(), false);
            }
            // An empty result, such as a cancelled prompt, counts as a failure and is reported
            // with an empty map.
            if (refused.isEmpty() && !result.isEmpty()) callback.requestPermissionSuccess();
            else callback.requestPermissionFail(refused);
        }
    }
}
