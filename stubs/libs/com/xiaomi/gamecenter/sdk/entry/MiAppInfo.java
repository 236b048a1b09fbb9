// Stand-in for the Xiaomi game SDK's app info (not served): the account logged in, if any.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private final MiAccountInfo account;

    public MiAppInfo(MiAccountInfo account) {
        this.account = account;
    }

    public MiAccountInfo getAccount() {
        return account;
    }
}
