package com.fenbenix.com.model;

/** The client config that capi/getClientConfig answers for this app (openId = app name, apsType). */
public class YSSettingInfo {

    /**
     * Filled only by Gson; a key missing from the answer leaves its field null.
     */
    private String appId;
    private String appKey;
    private String appSecret;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
