// Stand-in for the Xiaomi game SDK's user agent (not served): system, model and package.
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;
import android.os.Build;

public final class UserAgentUtils {
    private UserAgentUtils() {
    }

    public static String getUserAgent(Context context) {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + context.getPackageName();
    }
}
