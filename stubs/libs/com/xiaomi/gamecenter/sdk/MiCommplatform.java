// Stand-in for the Xiaomi game SDK's platform singleton (not served): it holds the app info of the
// logged-in game.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public final class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private volatile MiAppInfo miAppInfo;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public MiAppInfo getMiAppInfo() {
        return miAppInfo;
    }

    public void setMiAppInfo(MiAppInfo miAppInfo) {
        this.miAppInfo = miAppInfo;
    }
}
