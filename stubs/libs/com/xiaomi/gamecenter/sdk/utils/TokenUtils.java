// Stand-in for the Xiaomi game SDK's token store (not served): the saved token of each app and
// the uid and openId of the current login, kept in memory.
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.protocol.ServiceToken;

public final class TokenUtils {
    private static volatile com.xiaomi.hy.dj.model.ServiceToken current;

    private TokenUtils() {
    }

    public static com.xiaomi.hy.dj.model.ServiceToken getServiceToken() {
        return current;
    }

    public static void saveToken(Context context, ServiceToken token, String openId) {
        ServiceToken.save(token);
        current = new com.xiaomi.hy.dj.model.ServiceToken(token.getUid(), openId);
    }

    public static void clearToken(Context context) {
        current = null;
        ServiceToken.clear();
    }
}
