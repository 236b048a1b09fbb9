/*
 * Reads an init reply's return code and validation flag from JSON. It exposes them as
 * InitProto.AppUnionSdkInitRsp, either typed through toInitRsp or as the generic message through
 * toProto.
 */
package com.xiaomi.gamecenter.sdk.milink.entry;

import com.google.protobuf.GeneratedMessageV3;

import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.InitProto;

public class MilinkInitResult extends MilinkBaseResult {

    // retCode
    // validateResult

    private boolean validateResult;

    public MilinkInitResult(JSONObject json) {
        if (json == null) {
            return;
        }

        retCode = json.optInt("retCode");
        // optBoolean gives false when the key is absent, so a missing flag reads as false.
        validateResult = json.optBoolean("validateResult");
    }

    /**
     * Always returns an object; null JSON gives retCode 0 and validateResult false.
     */
    public static MilinkInitResult fromJson(JSONObject json) {
        return new MilinkInitResult(json);
    }

    @Override
    public final GeneratedMessageV3 toProto() {
        return toInitRsp();
    }

    public final InitProto.AppUnionSdkInitRsp toInitRsp() {
        return InitProto.AppUnionSdkInitRsp.newBuilder()
                .setRetCode(retCode)
                .setValidateResult(validateResult)
                .build();
    }
}
