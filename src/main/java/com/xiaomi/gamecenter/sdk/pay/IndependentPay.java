/*
 * Holds a single process-wide payment entry point that starts orders for two payment types. init
 * must run first: it validates the activity and credentials and builds the one instance, whose
 * constructor sets up the reporting and payment libraries. pay stores the caller's callback,
 * checks for a service token, then hands the order to an order-creation task. That task's callback
 * object reports back through the static forward helpers, which read the stored callback. Because
 * the callback lives in a shared field, a later pay call replaces the callback that receives
 * results of any earlier order still pending.
 */
package com.xiaomi.gamecenter.sdk.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.protocol.ServiceToken;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.purchase.OrderPurchase;

public class IndependentPay {
    private Activity activity;
    private String appId;
    private String appKey;
    private String payType;
    /**
     * Set by each pay call and read by every notify and forward helper.
     */
    private PayCallback callback;

    /**
     * Declared volatile so that a thread calling getInstance sees the instance written by init.
     */
    private static volatile IndependentPay instance;

    public IndependentPay(Activity activity, String appId, String appKey) {
        this.activity = activity;
        this.appId = appId;
        this.appKey = appKey;
        ReporterUtils.init(activity, appId);
        HyDJ.init(activity, appId, appKey);
    }

    /**
     * Throws instead of returning null when init has not been called.
     */
    public static IndependentPay getInstance() {
        if (instance == null) {
            throw new IllegalStateException("please LocalPay.init() in application before use this method");
        }
        return instance;
    }

    /**
     * Arguments are validated on every call, but only the first successful call creates the
     * instance; later calls with other keys are ignored.
     */
    public static void init(Activity activity, String appId, String appKey) {
        if (activity == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            throw new IllegalStateException("context、appid 、appkey must not be null");
        }
        if (instance == null) {
            instance = new IndependentPay(activity, appId, appKey);
        }
    }

    /**
     * Results are dropped silently when no callback has been set.
     */
    private void notifyCallback(int code, String message) {
        if (callback != null) {
            callback.onResult(code,message);
        }
    }

    /**
     * These static accessors let the order callbacks reach the private activity and callback of a
     * given instance.
     */
    public static Activity getActivity(IndependentPay independentPay) {
        return independentPay.activity;
    }

    public static void forwardCallback(IndependentPay independentPay, int statusCode, String message) {
        independentPay.notifyCallback(statusCode,message);
    }

    public static void forwardSuccess(IndependentPay independentPay) {
        if (independentPay.callback != null) {
            independentPay.callback.onSuccess();
        }
    }

    public static void forwardFailure(IndependentPay independentPay, int errorCode, String message) {
        if (independentPay.callback != null) {
            independentPay.callback.onFailure(errorCode, message);
        }
    }

    /**
     * Copies the three values onto a new OrderPurchase without checking them.
     */
    public static OrderPurchase createPurchase(String miOrderId, String displayName, String feeValue){
        OrderPurchase order = new OrderPurchase();
        order.setMiOrderId(miOrderId);
        order.setDisplayName(displayName);
        order.setFeeValue(feeValue);
        return order;
    }

    public final void pay(MiBuyInfo mibuy, String type, PayCallback callback) {
        this.callback = callback;
        this.payType = type;
        // A null token ends the call with code -1 before any order is created; an empty string is
        // not treated as missing.
        String serviceToken = ServiceToken.getServiceToken(appId);
        if (serviceToken == null) {
            notifyCallback(-1,"ServiceToken is NULL");
            return;
        }

        // Only the exact strings WXWAP and ALIPAY start an order, and each gets its own callback
        // type bound to this instance.
        switch (this.payType){
            case "WXWAP":
                //调用统一下单，携带订单信息，向服务端请求预支付订单信息
                new CreateUniOrderTask(activity, appId, appKey, mibuy, "WXWAP",new WxWapOrderCallback(this)).execute();
                break;
            case "ALIPAY":
                //调用统一下单，携带订单信息，向服务端请求预支付订单信息
                new CreateUniOrderTask(activity, appId, appKey, mibuy, "ALIPAY", new AlipayOrderCallback(this)).execute();
                break;
            default:
                notifyCallback(-1,"UNKNOWN PAYMENT TYPE");
                break;
        }

        // Reached after both known and unknown types, but not when the token check returned early.
        ReporterUtils.getInstance().report(3088);
    }

}
