// Stand-in for the Xiaomi game SDK's device ids (not served): the ids stay empty, as on a device
// that does not grant them; the channel is the installing store, or "default".
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

public final class DeviceInfoUtils {
    public static String imei = "";
    public static String imeiMd5 = "";
    public static String imsi = "";

    private DeviceInfoUtils() {
    }

    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return TextUtils.isEmpty(installer) ? "default" : installer;
    }
}
