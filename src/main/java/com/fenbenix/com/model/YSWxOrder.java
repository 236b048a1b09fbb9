package com.fenbenix.com.model;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order as capi/wxPlaceAnOrder returns it. Its fields are the document app's
 * app.model.Trade, so the order goes to WeChat Pay (wxapi.WXPayEntryActivity) as it came.
 */
public class YSWxOrder {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * package is a Java keyword, so the JSON key is mapped onto packageStr.
     */
    @SerializedName("package")
    private String packageStr;
    private String sign;
    private String outTradeNo;
}
