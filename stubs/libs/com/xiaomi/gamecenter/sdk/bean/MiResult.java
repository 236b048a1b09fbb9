// Stand-in for the Xiaomi game SDK's result bean (not served): a code and a message.
package com.xiaomi.gamecenter.sdk.bean;

public class MiResult {
    public final int code;
    public final String msg;

    public MiResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
