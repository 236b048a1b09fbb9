/*
 * Maps a JSON login reply onto an anonymous-login protobuf response. The constructor copies five
 * keys with the org.json opt getters, so missing keys become 0 or empty strings. toProto then
 * packs those fields into LoginProto.AnonymousLoginV2Rsp.
 */
package com.xiaomi.gamecenter.sdk.milink.entry;

import com.google.protobuf.GeneratedMessageV3;

import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.LoginProto;

public class MilinkAppLoginResult extends MilinkBaseResult {

//    retCode
//    openId
//    session
//    fuid
//    unionId

    private long openId;
    private long fuid;
    private String session;
    private String unionId;

    /**
     * A null object leaves every field at its Java default: zero for the numbers, and null for
     * session and unionId.
     */
    public MilinkAppLoginResult(JSONObject json) {

        if (json == null) {
            return;
        }

        retCode = json.optInt("retCode");
        openId = json.optLong("openId");
        session = json.optString("session");
        fuid = json.optLong("fuid");
        unionId = json.optString("unionId");

    }

    /**
     * Unlike the sibling result classes, this returns null rather than an empty result when given
     * null.
     */
    public static MilinkAppLoginResult fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        return new MilinkAppLoginResult(json);

    }

    @Override
    public final GeneratedMessageV3 toProto() {
        return LoginProto.AnonymousLoginV2Rsp.newBuilder()
                .setRetCode(retCode)
                .setSession(session)
                .setFuid(fuid)
                .setOpenId(openId)
                .setUnionId(unionId)
                .build();
    }
}
