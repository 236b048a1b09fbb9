/*
 * Fetches activity window data with a GET request. requestWindowInfo fills the inherited parameter
 * list, appends it as a query string to the endpoint and sends it through HttpUtils. When the JSON
 * body reports code 200, it maps the first element of the data array to ActivityWindowInfo with
 * Gson. A transport failure, missing response, other code, empty array or parse error each end in
 * null.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import http.HttpResponse;
import http.HttpUtils;

import logging.Logger;

import android.content.Context;

import cn.com.wali.basetool.io.QHttpRequest;

import com.xiaomi.gamecenter.sdk.GeneralStatInfo;
import com.xiaomi.gamecenter.sdk.bean.ActivityWindowInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.pay.SDKConfig;
import com.xiaomi.gamecenter.sdk.utils.DeviceInfo;
import com.xiaomi.gamecenter.sdk.utils.UrlUtils;
import com.xiaomi.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpRequest_ActivityWindowInfo extends CommonHttpRequst {

    private Context context;
    private MiAppEntry appEntry;
    /**
     * Chosen once, when the class loads, from the debug flag in SDKConfig.
     */
    private static final String ACTIVITY_WINDOW_URL = SDKConfig.isDebug ? "http://10.38.162.153:9096/storesdk/activity/window" : SDKConfig.API_HOST + "/storesdk/activity/window";

    public HttpRequest_ActivityWindowInfo(Context context, MiAppEntry appEntry) {
        if (context != null) {
            // Keeps the application context rather than the one passed in; a null context leaves
            // the field null.
            this.context = context.getApplicationContext();
        }
        this.appEntry = appEntry;
    }

    private ActivityWindowInfo requestWindowInfo(MiAppEntry miappEntry) {
        StringBuilder sb = new StringBuilder();
        //【1】添加params beginBuildParams
        if (miappEntry != null) {
            // appId is sent only when an entry exists; without one the request goes out without
            // it.
            addParam("appId", miappEntry.getNewAppId());
        }
        try {
            addParam("fuid", String.valueOf(GeneralStatInfo.getFuid()));
			// The user agent is URL-encoded here, before the query is built; UTF-8 is always
			// supported, so the catch exists only for the checked exception.
			addParam("uaType", URLEncoder.encode(DeviceInfo.userAgent, "UTF-8"));
            addParam("channel", "1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //【endBuildParams】
        String paramsStr = UrlUtils.buildQuery(params);
        // sb holds only the same query string, which is appended to the log line.
        sb.append(paramsStr);
        String requestUrl = ACTIVITY_WINDOW_URL + "?" + paramsStr;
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

        if (httpResponse == null) {
            return null;
        }

        try {
            String body = new String(httpResponse.getBody());
            JSONObject obj = new JSONObject(body);
            if (Logger.isResponseLogEnabled) {
                Logger.info("milink response :(" + obj.toString());
            }
            int code = obj.optInt("code");
            // The code checked is the one inside the JSON body, not the HTTP status.
            if (code == 200) {
                JSONArray dataArray = obj.optJSONArray("data");
                if (dataArray != null && dataArray.length() > 0) {
                    // Only the first element is used; any further entries are ignored.
                    JSONObject result = dataArray.getJSONObject(0);
                    Gson gson = new Gson();
                    return gson.fromJson(result.toString(), ActivityWindowInfo.class);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final ActivityWindowInfo getWindowInfo() {
        return requestWindowInfo(appEntry);
    }
}
