/*
 * Asks the server for the login coupon activity for the current user. requestCouponInfo builds a
 * GET query from several sources: the app entry, the logged-in account held by MiCommplatform, the
 * stat fuid and device data. It sends the query and parses the first activity in the data array by
 * hand into ActivityCouponInfo, attaching the first prize when a prizes_info array is present. It
 * returns null on a transport failure, a missing response, a body code other than 200, an empty
 * data array or a parse error.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import http.HttpResponse;
import http.HttpUtils;

import logging.Logger;

import android.content.Context;

import cn.com.wali.basetool.io.QHttpRequest;

import com.xiaomi.gamecenter.sdk.GeneralStatInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.bean.ActivityCouponInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.pay.SDKConfig;
import com.xiaomi.gamecenter.sdk.utils.DeviceInfo;
import com.xiaomi.gamecenter.sdk.utils.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpRequest_LoginCouponInfo extends CommonHttpRequst {

    private Context context;
    private MiAppEntry appEntry;
    /**
     * Chosen once, when the class loads, from the debug flag.
     */
    private static final String LOGIN_COUPON_URL = SDKConfig.isDebug ? "http://10.38.162.153:9096/storesdk/activity/anon/info" : SDKConfig.API_HOST + "/storesdk/activity/anon/info";

    public HttpRequest_LoginCouponInfo(Context context, MiAppEntry appEntry) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.appEntry = appEntry;
    }

    private ActivityCouponInfo requestCouponInfo(MiAppEntry miappEntry) {
        StringBuilder sb = new StringBuilder();
        //【1】添加params beginBuildParams
        if (miappEntry != null) {
            addParam("appid", miappEntry.getNewAppId());
        }
        // openId and session are added only when an account is logged in; otherwise the query
        // carries just the app and device values.
        MiAppInfo appInfo = MiCommplatform.getInstance().getMiAppInfo();
        if (appInfo != null && appInfo.getAccount() != null) {
            addParam("openId", appInfo.getAccount().getUid());
            addParam("session", appInfo.getAccount().getSessionId());
        }
        try {
            // The stat fuid is sent under the key uid, while the account's uid goes under openId.
            addParam("uid", String.valueOf(GeneralStatInfo.getFuid()));
            addParam("bid", "702");
            addParam("from", "702");
			// Encoding with UTF-8 does not fail in practice, but if the catch ran, the cid
			// parameter after this line would be skipped.
			addParam("ua", URLEncoder.encode(DeviceInfo.userAgent, "UTF-8"));
            addParam("cid", DeviceInfo.getChannelId(context));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //【endBuildParams】
        String paramsStr = UrlUtils.buildQuery(params);
        sb.append(paramsStr);
        String requestUrl = LOGIN_COUPON_URL + "?" + paramsStr;
        if (Logger.isRequestLogEnabled) {
            Logger.debug("milink request:(>>>>>" + requestUrl + ")\n" + sb.toString());
        }
        QHttpRequest request = QHttpRequest
                .create(requestUrl,
                        QHttpRequest.RequestMethod.GET, null, null);
        request.prepare();
        HttpResponse httpResponse = null;
        try {
            httpResponse = HttpUtils.sendRequest(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (httpResponse == null)
            return null;

        try {
            String body = new String(httpResponse.getBody());
            JSONObject obj = new JSONObject(body);
            if (Logger.isResponseLogEnabled) {
                Logger.info("milink response :(" + obj.toString());
            }
            int code = obj.optInt("code");
            // A result is produced only when the body code is 200 and the data array is non-empty.
            if (code == 200) {
                JSONArray dataArray = obj.optJSONArray("data");
                if (dataArray != null && dataArray.length() > 0) {
                    JSONObject result = dataArray.getJSONObject(0);
                    long id = result.optLong("id");
                    int type = result.optInt("type");
                    String name = result.optString("name");
                    long startTime = result.optLong("begin_time");
                    long endTime = result.optLong("end_time");
                    String rule = result.optString("rule");
                    // Constructor arguments run name, end time, start time, rule, id, type; the
                    // JSON keys begin_time and end_time supply startTime and endTime.
                    ActivityCouponInfo couponInfo = new ActivityCouponInfo(name, endTime, startTime, rule, id, type);
                    JSONArray prizeArray = result.optJSONArray("prizes_info");
                    // Without prizes the coupon is still returned, with no prize info set; when
                    // prizes exist, only the first is read.
                    if (prizeArray != null && prizeArray.length() > 0) {
                        JSONObject prize = prizeArray.getJSONObject(0);
                        int prizeType = prize.optInt("prize_type");
                        String prizeName = prize.optString("prize_name");
                        // Missing numeric prize keys read as 0 and missing string keys as empty.
                        int prizeValue = prize.optInt("prize_value");
                        String prizePic = prize.optString("prize_pic");
                        String prizeContent = prize.optString("prize_content");
                        ActivityCouponInfo.PrizeInfo prizeInfo = new ActivityCouponInfo.PrizeInfo(prizeType, prizeName, prizeValue, prizePic, prizeContent);
                        couponInfo.setPrizeInfo(prizeInfo);
                    }
                    return couponInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final ActivityCouponInfo getCouponInfo() {
        return requestCouponInfo(appEntry);
    }
}
