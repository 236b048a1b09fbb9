/*
 * Converts a JSON reply from a third-party account login into AccountProto.LoginRsp. Here the JSON
 * key names differ from the field names: the return code comes from code and the token comes from
 * st.
 */
package com.xiaomi.gamecenter.sdk.milink.entry;

import com.google.protobuf.GeneratedMessageV3;

import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.AccountProto;

public class MilinkLoginThirdAccountResult extends MilinkBaseResult {
    // LoginRsp
    // retCode
    // uuid
    // serviceToken
    // nickname
    // headimgurl

    private long uuid;
    private String serviceToken = "";
    private String nickname = "";
    private String headimgurl = "";

    public MilinkLoginThirdAccountResult(JSONObject json) {

        if (json == null) {
            return;
        }

        // The code key, not retCode, feeds the inherited return code; for example,
        // {"code":0,"st":"abc"} gives retCode 0 and serviceToken abc.
        retCode = json.optInt("code");
        uuid = json.optLong("uuid");
        serviceToken = json.optString("st");
        nickname = json.optString("nickname");
        headimgurl = json.optString("headimgurl");
    }

    /**
     * Never returns null; null JSON keeps the empty-string defaults and a zero uuid.
     */
    public static MilinkLoginThirdAccountResult fromJson(JSONObject json) {
        return new MilinkLoginThirdAccountResult(json);
    }

    @Override
    public final GeneratedMessageV3 toProto() {

        return AccountProto.LoginRsp.newBuilder()
                .setRetCode(retCode)
                .setUuid(uuid)
                .setServiceToken(serviceToken)
                .setNickname(nickname)
                .setHeadimgurl(headimgurl)
                .build();
    }
}
