// Stand-in for the Xiaomi game SDK's shared statistics state (not served): the IMSI and fuid.
package com.xiaomi.gamecenter.sdk;

public final class GeneralStatInfo {
    private static String imsi;
    private static long fuid;

    private GeneralStatInfo() {
    }

    public static String getImsi() {
        return imsi;
    }

    public static long getFuid() {
        return fuid;
    }

    public static void setFuid(long fuid) {
        GeneralStatInfo.fuid = fuid;
    }
}
