// Stand-in for the Xiaomi game SDK's MiLink connection (not served). Each packet is one HTTP POST
// to the MiLink server named by the system property xiaomi.milink.host (tests: the stand-in on
// 127.0.0.1); without that property MiLink is never logged in and requests go over HTTP.
package com.xiaomi.gamecenter.sdk.milink;

import cn.com.wali.basetool.io.QHttpRequest;

import com.mi.milink.sdk.aidl.PacketData;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class MiLinkManager {
    public static boolean needOnlyUseHttp;
    private static final MiLinkManager INSTANCE = new MiLinkManager();
    public final ChannelClient miLinkChannelClient = new ChannelClient();

    public static MiLinkManager getInstance() {
        return INSTANCE;
    }

    private static String host() {
        return System.getProperty("xiaomi.milink.host");
    }

    public boolean isMilinkLogined() {
        return host() != null;
    }

    /**
     * Sends one packet for the command and waits for the reply; busiCode is 0 when the server
     * answered and its HTTP status when it refused. Null when the server cannot be reached.
     */
    public PacketData sendSync(String command, byte[] data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host() + "/milink/" + command).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return new PacketData(status, 0, null);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            return new PacketData(0, 0, reply.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public PacketData sendSyncHttpTransfer(String url, QHttpRequest request, boolean retry, MiAppEntry entry) {
        return sendSync(MiLinkCommand.getCommand(url), request.body == null ? new byte[0] : request.body);
    }

    public static final class ChannelClient {
        /** Each stand-in packet is its own POST, so there is no channel to set up. */
        public void initUseChannelMode() {
        }
    }
}
