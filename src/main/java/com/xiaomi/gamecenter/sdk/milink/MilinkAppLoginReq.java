/*
 * Builds the anonymous login request for a device and app, and turns the server's reply back into
 * a protobuf message. The constructor fills an AnonymousLoginV2Req from the app entry and device
 * data. buildRequestParams formats its set fields, encrypts them with the cipher key and sends
 * them as one URL-encoded p parameter. Replies are decoded either as protobuf or as encrypted
 * JSON, and both paths record the reply's retCode in the shared retCode field.
 */
package com.xiaomi.gamecenter.sdk.milink;

import crypto.CipherUtils;

import device.DeviceUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.gamecenter.sdk.GeneralStatInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.milink.entry.MilinkAppLoginResult;
import com.xiaomi.gamecenter.sdk.protocol.MessageMethod;
import com.xiaomi.gamecenter.sdk.protocol.ProDefine;
import com.xiaomi.gamecenter.sdk.protocol.encipher.MilinkLoginEncipher;
import com.xiaomi.gamecenter.sdk.utils.ChannelPreference;
import com.xiaomi.gamecenter.sdk.utils.DeviceInfoUtils;
import com.xiaomi.gamecenter.sdk.utils.UserAgentUtils;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.LoginProto;

public class MilinkAppLoginReq extends MilinkBaseRequest {
    /**
     * Kept on the instance so callers can read back the device id; it is also folded into deviceNo
     * below.
     */
    public String deviceId;

    public MilinkAppLoginReq(Context context, String deviceId, MiAppEntry entry) {
        super(context, "gamesdk.account.anonymouslogin.v2", entry);
        method = MessageMethod.POST;
        this.deviceId = deviceId;
        LoginProto.AnonymousLoginV2Req.Builder builder = LoginProto.AnonymousLoginV2Req.newBuilder();
        builder.setDevAppId(Long.parseLong(entry.getNewAppId()));
        // deviceNo is the app id followed by the device id, so app id "100" and device "abc" give
        // "100abc".
        builder.setDeviceNo(entry.getNewAppId() + deviceId);
        // A cached IMSI is preferred, and the device is queried only when it is empty; a failure
        // there is printed and leaves imsi as it was.
        String imsi = GeneralStatInfo.getImsi();
        try {
            if (TextUtils.isEmpty(imsi)) {
                imsi = DeviceUtils.getIMSI(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The IMSI field is left unset when no value is found, because protobuf setters reject
        // null.
        if (!TextUtils.isEmpty(imsi)) {
            builder.setImsi(imsi);
        }
        builder.setSdkVersion("SDK_APP_3.3.2");
        String noMask = DeviceInfoUtils.imei;
        // An absent IMEI is sent as an empty string for the same reason.
        if (TextUtils.isEmpty(noMask)) {
            noMask = "";
        }
        builder.setImei(noMask);
        builder.setUa(UserAgentUtils.getUserAgent(context));
        builder.setChannel(DeviceInfoUtils.getChannel(context));
        builder.setCurrentChannel(DeviceInfoUtils.getChannel(context));
        builder.setImeiMd5(DeviceInfoUtils.imeiMd5);
        builder.setFirstChannel(ChannelPreference.getFirstChannel(context, entry.getNewAppId()));
        request = builder.build();
    }


    @Override
    public final GeneratedMessageV3 parseProtoResponse(byte[] data) throws InvalidProtocolBufferException {
        // parseFrom throws on malformed data rather than returning null, so the exception reaches
        // the caller.
        LoginProto.AnonymousLoginV2Rsp rsp = LoginProto.AnonymousLoginV2Rsp.parseFrom(data);
        if (rsp != null) {
            retCode = rsp.getRetCode();
        }
        return rsp;
    }

    @Override
    public final boolean isEncrypted() {
        return true;
    }


    @Override
    public final GeneratedMessageV3 parseJsonResponse(byte[] data) {
        try {
            String encryptedStrResult = new String(data, "UTF-8");
            String resultStr = CipherUtils.decrypt(encryptedStrResult, ProDefine.CIPHER_KEY);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(resultStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the decrypted text is not JSON, jsonObject stays null and is still handed to
            // fromJson; when no result comes back, retCode is left unchanged and null is returned.
            MilinkAppLoginResult result = MilinkAppLoginResult.fromJson(jsonObject);
            GeneratedMessageV3 message = null;
            if (result != null) {
                retCode = result.getRetCode();
                message = result.toProto();
            }
            return message;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public final String buildRequestParams() {
        // Any failure while formatting, encrypting or encoding yields null instead of partial
        // parameters.
        if (request == null)
            return null;
        String params = "";
        try {
            Map<Descriptors.FieldDescriptor, Object> params1 = request.getAllFields();
            String paramStr = formatter.format(params1);
            String encodePData = CipherUtils.encrypt(paramStr.getBytes(), ProDefine.CIPHER_KEY);
            params += "p=" + URLEncoder.encode(encodePData, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return params;
    }

    @Override
    public final void initEncipher() {
        // Created lazily on the first call; later calls keep the existing encipher.
        if (encipher == null) {
            encipher = new MilinkLoginEncipher();
        }
    }

    @Override
    public final String getPath() {
        return ProDefine.APP_LOGIN_PATH;
    }
}
