// Stand-in for the Xiaomi game SDK's order task (not served): it places the order with the pay
// service under SDKConfig.API_HOST, on the SDK executor, and hands the reply to its callback.
package com.xiaomi.gamecenter.sdk.pay;

import http.HttpResponse;
import http.HttpUtils;

import android.app.Activity;

import cn.com.wali.basetool.io.QHttpRequest;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.protocol.ServiceToken;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateUniOrderTask {
    private final Activity activity;
    private final String appId;
    private final MiBuyInfo buyInfo;
    private final String payType;
    private final OrderCallback callback;

    public CreateUniOrderTask(Activity activity, String appId, String appKey, MiBuyInfo buyInfo, String payType, OrderCallback callback) {
        this.activity = activity;
        this.appId = appId;
        this.buyInfo = buyInfo;
        this.payType = payType;
        this.callback = callback;
    }

    public void execute() {
        HyUtils.getExecutor().submit(() -> callback.onOrderResult(placeOrder()));
    }

    private JSONObject placeOrder() {
        try {
            String body = "appId=" + URLEncoder.encode(appId, "UTF-8")
                    + "&payType=" + payType
                    + "&cpOrderId=" + URLEncoder.encode(buyInfo.getCpOrderId(), "UTF-8")
                    + "&amount=" + buyInfo.getAmount()
                    + "&serviceToken=" + URLEncoder.encode(ServiceToken.getServiceToken(appId), "UTF-8");
            QHttpRequest request = QHttpRequest.create(SDKConfig.API_HOST + "/pay/order", QHttpRequest.RequestMethod.POST, body.getBytes("UTF-8"), null);
            request.prepare();
            HttpResponse response = HttpUtils.sendRequest(activity, request);
            return response == null ? null : new JSONObject(new String(response.getBody(), "UTF-8"));
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
