// Stand-in for the Xiaomi game SDK's configuration (not served). API_HOST is the base of the SDK's
// HTTP services: the system property xiaomi.api.host sets it (tests: the stand-in on 127.0.0.1),
// else it is the production host the request classes name.
package com.xiaomi.gamecenter.sdk.pay;

public final class SDKConfig {
    public static boolean isDebug;
    public static final String API_HOST = System.getProperty("xiaomi.api.host", "https://gamesdk-api.example");

    private SDKConfig() {
    }
}
