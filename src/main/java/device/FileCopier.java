package device;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifiers read from the platform.
 */
public final class FileCopier {
    private FileCopier() {
    }

    /**
     * The subscriber id of the SIM, or null. Throws SecurityException without the phone state
     * permission.
     */
    public static String getIMSI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getSubscriberId();
    }
}
