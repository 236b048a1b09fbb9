// Stand-in for the Xiaomi game SDK's Alipay order callback (not served).
package com.xiaomi.gamecenter.sdk.pay;

public class AlipayOrderCallback extends OrderCallback {
    public AlipayOrderCallback(IndependentPay pay) {
        super(pay);
    }
}
