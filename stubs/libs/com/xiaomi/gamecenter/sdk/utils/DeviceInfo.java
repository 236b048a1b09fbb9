// Stand-in for the Xiaomi game SDK's device info (not served): the ids stay empty, as on a device
// that does not grant them.
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo {
    public static String userAgent = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    public static String oaid = "";
    public static String imeiSha1 = "";
    public static String imeiMd5 = "";

    private DeviceInfo() {
    }

    public static String getChannelId(Context context) {
        return DeviceInfoUtils.getChannel(context);
    }

    public static String getXmDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
