// Stand-in for the Xiaomi game SDK's statistics reporter (not served): events go to logcat only.
package com.xiaomi.gamecenter.sdk.utils;

import android.app.Activity;
import android.util.Log;

public final class ReporterUtils {
    private static final ReporterUtils INSTANCE = new ReporterUtils();
    private static volatile String appId;

    public static void init(Activity activity, String appId) {
        ReporterUtils.appId = appId;
    }

    public static ReporterUtils getInstance() {
        return INSTANCE;
    }

    public void report(int event) {
        Log.d("MiReporter", appId + " event " + event);
    }

    public void reportMilink(long elapsedMs, int event, String what) {
        Log.d("MiReporter", appId + " milink event " + event + " " + elapsedMs + "ms " + what);
    }
}
