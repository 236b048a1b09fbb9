// Stand-in for the Xiaomi game SDK's table of HTTP URLs served over MiLink (not served). This
// stand-in routes no URL over MiLink, so every URL goes over plain HTTP.
package com.xiaomi.gamecenter.sdk.milink;

public final class MiLinkCommand {
    private MiLinkCommand() {
    }

    public static String getCommand(String url) {
        return "";
    }
}
