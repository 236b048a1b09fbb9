/*
 * Sends a claim for a coupon activity and returns the server's answer as a MiResult.
 * requestReceiveCoupon gathers app, account, stat and device identifiers plus the activity id into
 * the inherited parameter list. It posts the built query string as the request body and reads code
 * and msg from the JSON reply. Failures never produce null: a thrown send, a null response or an
 * unparsable body each give MiResult(-1, "").
 */
package com.xiaomi.gamecenter.sdk.protocol;

import http.HttpResponse;
import http.HttpUtils;

import logging.Logger;

import android.content.Context;

import cn.com.wali.basetool.io.QHttpRequest;

import com.xiaomi.gamecenter.sdk.GeneralStatInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.bean.MiResult;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.pay.SDKConfig;
import com.xiaomi.gamecenter.sdk.utils.DeviceInfo;
import com.xiaomi.gamecenter.sdk.utils.UrlUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class HttpRequest_ReceiveCouponInfo extends CommonHttpRequst {

    private Context context;
    private MiAppEntry appEntry;
    /**
     * Fixed at construction and sent as actId with every claim.
     */
    private long activityId;
    private static final String RECEIVE_COUPON_URL = SDKConfig.isDebug ? "http://10.38.162.153:9096/storesdk/activity/anon/recv" : SDKConfig.API_HOST + "/storesdk/activity/anon/recv";

    public HttpRequest_ReceiveCouponInfo(Context context, MiAppEntry appEntry, long activityId) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.appEntry = appEntry;
        this.activityId = activityId;
    }

    private MiResult requestReceiveCoupon(MiAppEntry miappEntry) {
        StringBuilder sb = new StringBuilder();
        //【1】添加params beginBuildParams
        if (miappEntry != null) {
            addParam("appid", miappEntry.getNewAppId());
        }
        MiAppInfo appInfo = MiCommplatform.getInstance().getMiAppInfo();
        if (appInfo != null && appInfo.getAccount() != null) {
            addParam("openId", appInfo.getAccount().getUid());
            addParam("session", appInfo.getAccount().getSessionId());
        }
        // These adds sit outside any try block, so only the user-agent encoding is guarded, and a
        // failure there skips no other parameter.
        addParam("uid", String.valueOf(GeneralStatInfo.getFuid()));
        addParam("bid", "702");
        addParam("from", "702");
        try {
            addParam("ua", URLEncoder.encode(DeviceInfo.userAgent, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        addParam("cid", DeviceInfo.getChannelId(context));
        // The long id is sent as its decimal string; for example, 42 becomes the value "42".
        addParam("actId", String.valueOf(activityId));
		addParam("oaid", DeviceInfo.oaid);
		addParam("imeiSha1", DeviceInfo.imeiSha1);
		addParam("imeiMd5", DeviceInfo.imeiMd5);
		addParam("xmDeviceId", DeviceInfo.getXmDeviceId(context));
        //【endBuildParams】
        String paramsStr = UrlUtils.buildQuery(params);
        sb.append(paramsStr);
        if (Logger.isRequestLogEnabled) {
            Logger.debug("milink request:(>>>>>  finalUrl:" +
                    RECEIVE_COUPON_URL + sb.toString());
        }
        // The query string goes in the POST body instead of the URL, so the logged final URL is
        // the endpoint followed directly by the body text.
        QHttpRequest request = QHttpRequest
                .create(RECEIVE_COUPON_URL, QHttpRequest.RequestMethod.POST, sb.toString().getBytes(), null);
        request.prepare();
        HttpResponse httpResponse;
        try {
            httpResponse = HttpUtils.sendRequest(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            return new MiResult(-1, "");
        }

        if (httpResponse == null)
            return new MiResult(-1, "");

        try {
            String body = new String(httpResponse.getBody());
            JSONObject obj = new JSONObject(body);
            if (Logger.isResponseLogEnabled) {
                Logger.info("milink response :(" + obj.toString());
            }
            int code = obj.optInt("code");
            String msg = obj.optString("msg");
            // The server's code passes through unchanged, so a non-200 code still returns that
            // code rather than -1; for example, {"code":200,"msg":"ok"} gives MiResult(200, "ok").
            return new MiResult(code, msg);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading or parsing the body threw.
        return new MiResult(-1, "");
    }

    public final MiResult receiveCoupon() {
        return requestReceiveCoupon(appEntry);
    }
}
