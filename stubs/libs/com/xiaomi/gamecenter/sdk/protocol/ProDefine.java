// Stand-in for the Xiaomi game SDK's protocol constants (not served): the paths of the account
// services under SDKConfig.API_HOST and the AES keys (16 bytes) that this stand-in SDK shares with
// the stand-in server.
package com.xiaomi.gamecenter.sdk.protocol;

public final class ProDefine {
    public static final String INIT_KEY = "initKeyStandIn16";
    public static final String CIPHER_KEY = "cipherKeyStandIn";
    public static final String INIT_PATH = "/account/init";
    public static final String APP_LOGIN_PATH = "/account/anonymouslogin";
    public static final String BIND_MID_PATH = "/account/bindmid";

    private ProDefine() {
    }
}
