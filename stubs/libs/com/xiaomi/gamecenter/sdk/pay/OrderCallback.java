// Stand-in for the Xiaomi game SDK's order callbacks (not served): the pay service's reply to an
// order reaches the pay callback of IndependentPay, as success only when the order is paid.
package com.xiaomi.gamecenter.sdk.pay;

import org.json.JSONObject;

public abstract class OrderCallback {
    private final IndependentPay pay;

    protected OrderCallback(IndependentPay pay) {
        this.pay = pay;
    }

    /** reply is null when the pay service could not be reached or did not answer in JSON. */
    public final void onOrderResult(JSONObject reply) {
        if (reply == null) {
            IndependentPay.forwardCallback(pay, -1, "order request failed");
        } else if (reply.optInt("code") == 200) {
            IndependentPay.forwardSuccess(pay);
        } else {
            IndependentPay.forwardFailure(pay, reply.optInt("code"), reply.optString("msg"));
        }
    }
}
