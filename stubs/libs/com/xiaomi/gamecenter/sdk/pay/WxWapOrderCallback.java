// Stand-in for the Xiaomi game SDK's WeChat wap order callback (not served).
package com.xiaomi.gamecenter.sdk.pay;

public class WxWapOrderCallback extends OrderCallback {
    public WxWapOrderCallback(IndependentPay pay) {
        super(pay);
    }
}
