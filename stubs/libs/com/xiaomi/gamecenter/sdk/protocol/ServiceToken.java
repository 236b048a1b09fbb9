// Stand-in for the Xiaomi game SDK's service token (not served). The token text is a query string
// such as "appId=1&uid=2&session=s"; the tokens saved through TokenUtils are kept here by app id.
package com.xiaomi.gamecenter.sdk.protocol;

import android.net.Uri;

import com.xiaomi.gamecenter.sdk.utils.AccountType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceToken {
    private static final Map<String, ServiceToken> BY_APP_ID = new ConcurrentHashMap<>();
    private final String tokenString;
    private final Uri fields;
    private final AccountType accountType;

    private ServiceToken(String tokenString, AccountType accountType) {
        this.tokenString = tokenString;
        this.fields = Uri.parse("token://t?" + tokenString);
        this.accountType = accountType;
    }

    public static ServiceToken parse(String tokenString, AccountType accountType) {
        return new ServiceToken(tokenString, accountType);
    }

    public static ServiceToken getByAppId(String appId) {
        return BY_APP_ID.get(appId);
    }

    /** The saved token text for the app, or null when none is saved. */
    public static String getServiceToken(String appId) {
        ServiceToken token = BY_APP_ID.get(appId);
        return token == null ? null : token.tokenString;
    }

    public static void save(ServiceToken token) {
        BY_APP_ID.put(token.getAppId(), token);
    }

    public static void clear() {
        BY_APP_ID.clear();
    }

    public String getTokenString() {
        return tokenString;
    }

    public String getAppId() {
        return fields.getQueryParameter("appId");
    }

    public String getUid() {
        return fields.getQueryParameter("uid");
    }

    public AccountType getAccountType() {
        return accountType;
    }
}
