// Stand-in for the Xiaomi game SDK's request shortcuts (not served): the one the tree calls.
package com.xiaomi.gamecenter.sdk.protocol;

import android.content.Context;

import com.google.protobuf.GeneratedMessageV3;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.milink.MilinkOpenIdIsBindMidReq;

import org.xiaomi.gamecenter.milink.msg.AccountProto;

public final class MessageFactory {
    private MessageFactory() {
    }

    /**
     * Null when no reply came, or when the reply is not a bind-state reply (the HTTP path parses
     * it as a service-token reply).
     */
    public static AccountProto.OpenIdIsBindMidRsp requestOpenIdIsBindMid(Context context, long fuid, long openId, MiAppEntry entry) {
        GeneratedMessageV3 reply = new MilinkOpenIdIsBindMidReq(context, fuid, openId, entry).send();
        return reply instanceof AccountProto.OpenIdIsBindMidRsp ? (AccountProto.OpenIdIsBindMidRsp) reply : null;
    }
}
