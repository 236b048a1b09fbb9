/*
 * Wraps a JSON service-token reply and converts it to LoginProto.GetServiceTokenRsp, carrying only
 * the return code and the token string read by the constructor.
 */
package com.xiaomi.gamecenter.sdk.milink.entry;

import com.google.protobuf.GeneratedMessageV3;

import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.LoginProto;

public class MilinkGetServiceTokenResult extends MilinkBaseResult {

    // retCode
    // serviceToken

    private String serviceToken = "";

    public MilinkGetServiceTokenResult(JSONObject json) {
        if (json == null) {
            return;
        }

        retCode = json.optInt("retCode");
        // A missing serviceToken key yields an empty string rather than null.
        serviceToken = json.optString("serviceToken");
    }

    /**
     * Never returns null; a null object gives retCode 0 and an empty token.
     */
    public static MilinkGetServiceTokenResult fromJson(JSONObject json) {
        return new MilinkGetServiceTokenResult(json);
    }

    @Override
    public final GeneratedMessageV3 toProto() {
        return LoginProto.GetServiceTokenRsp.newBuilder()
                .setRetCode(retCode)
                .setServiceToken(serviceToken)
                .build();
    }
}
