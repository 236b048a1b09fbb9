// Stand-in for the Xiaomi game SDK's app entry (not served): the game's app id and key.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppEntry {
    private final String newAppId;
    private final String appKey;

    public MiAppEntry(String newAppId, String appKey) {
        this.newAppId = newAppId;
        this.appKey = appKey;
    }

    public String getNewAppId() {
        return newAppId;
    }

    public String getAppKey() {
        return appKey;
    }
}
