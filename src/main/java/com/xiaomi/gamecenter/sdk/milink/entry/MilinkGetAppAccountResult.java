/*
 * Turns a JSON app-account reply into LoginProto.GetLoginAppAccountRsp. Fields are read only in
 * the constructor and merely copied out by toProto, so the object holds a snapshot of the JSON
 * taken at construction time.
 */
package com.xiaomi.gamecenter.sdk.milink.entry;

import com.google.protobuf.GeneratedMessageV3;

import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.LoginProto;

public class MilinkGetAppAccountResult extends MilinkBaseResult {

    // retCode
    // appAccountId
    // nickName
    // session
    // lastLoginTime
    // unionId

    private long appAccountId;
    /**
     * String fields start empty, so an early return on null JSON still leaves non-null values for
     * toProto to hand to the builder.
     */
    private String nickName = "";
    private String session = "";
    private long lastLoginTime;
    private String unionId = "";

    public MilinkGetAppAccountResult(JSONObject json) {
        if (json == null) {
            return;
        }

        // Each opt getter falls back to 0 or an empty string when its key is absent; for example,
        // {"retCode":5} gives appAccountId 0 and nickName "".
        retCode = json.optInt("retCode");
        appAccountId = json.optLong("appAccountId");
        nickName = json.optString("nickName");
        session = json.optString("session");
        lastLoginTime = json.optLong("lastLoginTime");
        unionId = json.optString("unionId");
    }

    /**
     * A null object still gives a result, with retCode 0 and empty strings.
     */
    public static MilinkGetAppAccountResult fromJson(JSONObject json) {
        return new MilinkGetAppAccountResult(json);
    }

    @Override
    public final GeneratedMessageV3 toProto() {
        return LoginProto.GetLoginAppAccountRsp.newBuilder()
                .setRetCode(retCode)
                .setAppAccountId(appAccountId)
                .setNickName(nickName)
                .setSession(session)
                .setLastLoginTime(lastLoginTime)
                .setUnionId(unionId)
                .build();
    }
}
