// Stand-in for the base of the Xiaomi game SDK's MiLink requests (not served): the state its
// subclasses fill in, and the sending that nothing else in the tree does.
package com.xiaomi.gamecenter.sdk.milink;

import http.HttpResponse;
import http.HttpUtils;

import android.content.Context;

import cn.com.wali.basetool.io.QHttpRequest;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mi.milink.sdk.aidl.PacketData;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.pay.SDKConfig;
import com.xiaomi.gamecenter.sdk.protocol.MessageMethod;
import com.xiaomi.gamecenter.sdk.protocol.encipher.MilinkLoginEncipher;

public abstract class MilinkBaseRequest {
    protected final Context context;
    protected final MiAppEntry entry;
    /** The MiLink command of the request. */
    protected final String path;
    protected final MilinkParamsFormatter formatter = new MilinkParamsFormatter();
    protected MessageMethod method = MessageMethod.GET;
    protected GeneratedMessageV3 request;
    protected MilinkLoginEncipher encipher;
    public int retCode;

    protected MilinkBaseRequest(Context context, String command, MiAppEntry entry) {
        this.context = context;
        this.path = command;
        this.entry = entry;
    }

    public abstract GeneratedMessageV3 parseProtoResponse(byte[] data) throws InvalidProtocolBufferException;

    public abstract boolean isEncrypted();

    public abstract GeneratedMessageV3 parseJsonResponse(byte[] data);

    public abstract String buildRequestParams();

    public abstract void initEncipher();

    public abstract String getPath();

    /**
     * Sends the proto over MiLink when MiLink is logged in and answers; otherwise sends the
     * parameter string over HTTP to getPath() under SDKConfig.API_HOST. Returns the parsed reply,
     * or null when there is none.
     */
    public final GeneratedMessageV3 send() {
        initEncipher();
        try {
            MiLinkManager milink = MiLinkManager.getInstance();
            if (milink.isMilinkLogined()) {
                PacketData packet = milink.sendSync(path, request.toByteArray());
                if (packet != null && packet.getBusiCode() == 0) {
                    return parseProtoResponse(packet.getData());
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        String params = buildRequestParams();
        if (params == null) {
            return null;
        }
        String url = SDKConfig.API_HOST + getPath();
        QHttpRequest httpRequest = method == MessageMethod.POST
                ? QHttpRequest.create(url, QHttpRequest.RequestMethod.POST, params.getBytes(), null)
                : QHttpRequest.create(url + "?" + params, QHttpRequest.RequestMethod.GET, null, null);
        httpRequest.prepare();
        HttpResponse response = HttpUtils.sendRequest(context, httpRequest);
        return response == null ? null : parseJsonResponse(response.getBody());
    }
}
