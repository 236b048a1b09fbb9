/*
 * Asks the server whether an openId is already bound to another account id, sending the current
 * fuid, the openId, the app id and device and channel data. Parameters are the set fields,
 * encrypted with the cipher key into one URL-encoded p parameter. Replies are decoded from
 * protobuf, or from encrypted JSON from which retCode, alreadyBind and alreadyBindFuid are read.
 * In both cases retCode is stored in the shared field.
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

public class MilinkOpenIdIsBindMidReq extends MilinkBaseRequest {

    /**
     * entry's app id must be a decimal string; parseLong throws NumberFormatException otherwise.
     */
    public MilinkOpenIdIsBindMidReq(Context context, long fuid, long openId, MiAppEntry entry) {
        super(context, "bsgsdk.account.isbindmid", entry);

        AccountProto.OpenIdIsBindMidReq.Builder builder = AccountProto.OpenIdIsBindMidReq.newBuilder();
        builder.setFuid(fuid);
        builder.setDevAppId(Long.parseLong(entry.getNewAppId()));
        builder.setOpenId(openId);
        builder.setSdkVersion("SDK_APP_3.3.2");

        String noMask = DeviceInfoUtils.imei;
        // A null IMEI becomes an empty string, since protobuf setters reject null.
        if(TextUtils.isEmpty(noMask)) {
            noMask = "";
        }
        builder.setImei(noMask);
        builder.setImeiMd5(DeviceInfoUtils.imeiMd5);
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
        // parseFrom throws InvalidProtocolBufferException on malformed data, and this method
        // passes it on to the caller.
        AccountProto.OpenIdIsBindMidRsp rsp = AccountProto.OpenIdIsBindMidRsp.parseFrom(data);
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
                // Plaintext that is not JSON returns null straight away, leaving retCode
                // unchanged.
                jsonObject = new JSONObject(resultStr);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // The JSON carries the is-bound reply's fields under their own names.
            AccountProto.OpenIdIsBindMidRsp message = AccountProto.OpenIdIsBindMidRsp.newBuilder()
                    .setRetCode(jsonObject.optInt("retCode"))
                    .setAlreadyBind(jsonObject.optBoolean("alreadyBind"))
                    .setAlreadyBindFuid(jsonObject.optLong("alreadyBindFuid")).build();
            // Missing keys fall back to defaults (retCode 0, alreadyBind false, alreadyBindFuid
            // 0), so an empty object reads as not bound.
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
        // Without a built request there is nothing to send; any exception below also returns null
        // rather than a partial string.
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
        if (encipher == null) {
            encipher = new MilinkLoginEncipher();
        }
    }

    @Override
    public final String getPath() {
        // Uses the same path constant as the bind request; the two differ in the command name
        // given to super.
        return ProDefine.BIND_MID_PATH;
    }
}
