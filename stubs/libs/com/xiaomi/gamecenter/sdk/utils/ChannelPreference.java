// Stand-in for the Xiaomi game SDK's channel store (not served): the first channel an app was seen
// with stays its first channel.
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChannelPreference {
    private ChannelPreference() {
    }

    public static String getFirstChannel(Context context, String appId) {
        SharedPreferences preferences = context.getSharedPreferences("mi_first_channel", Context.MODE_PRIVATE);
        String first = preferences.getString(appId, null);
        if (first == null) {
            first = DeviceInfoUtils.getChannel(context);
            preferences.edit().putString(appId, first).apply();
        }
        return first;
    }
}
