// Stand-in for the Xiaomi game SDK's package info helper (not served): the account type of an app
// is the type of its saved service token, null when none is saved.
package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.sdk.protocol.ServiceToken;

public final class PackgeInfoHelper {
    private static final PackgeInfoHelper INSTANCE = new PackgeInfoHelper();

    public static PackgeInfoHelper getInstance() {
        return INSTANCE;
    }

    public static AccountType getAccountType(String appId) {
        ServiceToken token = ServiceToken.getByAppId(appId);
        return token == null ? null : token.getAccountType();
    }
}
