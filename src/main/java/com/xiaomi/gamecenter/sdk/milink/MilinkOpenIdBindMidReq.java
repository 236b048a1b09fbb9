/*
 * Builds the request that binds an openId to another account id, carrying the current fuid, the
 * target fuid and the bind ticket along with device and channel data. buildRequestParams encrypts
 * the set fields with the cipher key into a single URL-encoded p parameter, while isEncrypted
 * reports false. A reply is decoded from protobuf, or from encrypted JSON from which only retCode
 * is taken; either way retCode is stored in the shared field.
 */
package com.xiaomi.gamecenter.sdk.milink;

import crypto.CipherUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.protocol.ProDefine;
import com.xiaomi.gamecenter.sdk.protocol.encipher.MilinkLoginEncipher;
import com.xiaomi.gamecenter.sdk.utils.ChannelPreference;
import com.xiaomi.gamecenter.sdk.utils.DeviceInfoUtils;
import com.xiaomi.gamecenter.sdk.utils.UserAgentUtils;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.AccountProto;

public class MilinkOpenIdBindMidReq extends MilinkBaseRequest {

    /**
     * fuid and openId identify the current account, toBindFuid is the account to bind to, and
     * bindTicket goes into the bindMidToke field; entry's app id must be a decimal string or
     * parseLong throws.
     */
    public MilinkOpenIdBindMidReq(Context context, long fuid, long openId, long toBindFuid,String bindTicket, MiAppEntry entry) {
        super(context, "bsgsdk.account.bindmid", entry);

        AccountProto.OpenIdBindMidReq.Builder builder = AccountProto.OpenIdBindMidReq.newBuilder();
        builder.setFuid(fuid);
        builder.setDevAppId(Long.parseLong(entry.getNewAppId()));
        builder.setOpenId(openId);
        builder.setToBindFuid(toBindFuid);
        builder.setBindMidToke(bindTicket);
        builder.setSdkVersion("SDK_APP_3.3.2");

        String noMask = DeviceInfoUtils.imei;
        // Protobuf setters reject null, so a missing IMEI is sent as an empty string.
        if(TextUtils.isEmpty(noMask)) {
            noMask = "";
        }
        builder.setImei(noMask);
        builder.setImeiMd5(DeviceInfoUtils.imeiMd5);
        // The IMSI is taken from DeviceInfoUtils as it stands, without the device query fallback
        // that the login request makes.
        builder.setImsi(DeviceInfoUtils.imsi);
        builder.setUa(UserAgentUtils.getUserAgent(context));
        builder.setChannel(DeviceInfoUtils.getChannel(context));
        builder.setCurrentChannel(DeviceInfoUtils.getChannel(context));
        builder.setImeiMd5(DeviceInfoUtils.imeiMd5);
        builder.setFirstChannel(ChannelPreference.getFirstChannel(context, entry.getNewAppId()));
        request = builder.build();
    }

    @Override
    public final GeneratedMessageV3 parseProtoResponse(byte[] data) throws InvalidProtocolBufferException {
        AccountProto.OpenIdBindMidRsp rsp = AccountProto.OpenIdBindMidRsp.parseFrom(data);
        if (rsp != null) {
            retCode = rsp.getRetCode();
        }
        return rsp;
    }


    @Override
    public final boolean isEncrypted() {
        return false;
    }

    @Override
    public final GeneratedMessageV3 parseJsonResponse(byte[] data) {
        try {
            String encryptedStrResult = new String(data, "UTF-8");
            String resultStr = CipherUtils.decrypt(encryptedStrResult, ProDefine.CIPHER_KEY);
            JSONObject jsonObject = null;
            try {
                // A reply that does not decrypt to JSON returns null and leaves retCode unchanged.
                jsonObject = new JSONObject(resultStr);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // The response JSON carries the bind reply's fields under their own names.
            AccountProto.OpenIdBindMidRsp message = AccountProto.OpenIdBindMidRsp.newBuilder()
                    .setRetCode(jsonObject.optInt("retCode")).build();
            // optInt yields 0 when retCode is missing, so an empty JSON object produces a reply
            // with retCode 0.
            retCode = message.getRetCode();

            return message;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final String buildRequestParams() {
        String params = "";
        // With no built request there are no parameters; any failure while formatting, encrypting
        // or encoding also returns null.
        if(request == null)
            return null;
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
        // Created only on the first call; later calls reuse it.
        if (encipher == null) {
            encipher = new MilinkLoginEncipher();
        }
    }

    @Override
    public final String getPath() {
        return ProDefine.BIND_MID_PATH;
    }
}
