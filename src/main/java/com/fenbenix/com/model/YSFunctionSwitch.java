/*
 * Holds one function-switch record in public int fields, so an unset switch reads 0, not null. The
 * three is-methods turn a switch into a boolean by testing for exactly 1, so 2, 0 and any other
 * value all count as off.
 */
package com.fenbenix.com.model;

/**
 * 功能开关FunctionSwitch
 */
public class YSFunctionSwitch {

    public int id;
    /**
     * 软件平台id
     */
    public int spId;
    /**
     * 软件id
     */
    public int sid;
    /**
     * 渠道名称(具体渠道,多渠道使用英文逗号隔开)
     */
    public String cname;
    /**
     * qq群列表(多个Q群使用逗号隔开),与软件说明三个字段一致
     */
    public String qqs;
    /**
     * 是否启用支付功能：1-是；2-否
     */
    public int paySwitch;
    /**
     * 支付宝支付开关：1-开；2-关
     */
    public int alipaySwitch;
    /**
     * 微信支付开关：1-开；2-关
     */
    public int wxpaySwitch;
    /**
     * 微信登陆开关：1-开；2-关
     */
    public int wxloginSwitch;
    /**
     * 广告开关：1-开；2-关
     */
    public int avdSwitch;

    /**
     * 类别以英文逗号分割(其他渠道使用default类型，各渠道使用英文逗号分割)
     */
    public String ctab;
    /**
     * 体验次数
     */
    public int expNum;
    /**
     * 状态(1-正常 2-停用)
     */
    public int status;
    /**
     * 1-开；2-关
     */
    public int wxSwitch;

    public int getAlipaySwitch() {
        return alipaySwitch;
    }

    public int getAvdSwitch() {
        return avdSwitch;
    }


    public int getWxpaySwitch() {
        return wxpaySwitch;
    }

    public boolean isAliSwitch(){
        return alipaySwitch == 1;
    }

    /**
     * Reads wxpaySwitch; the separate wxSwitch field is not consulted.
     */
    public boolean isWxSwitch(){
        return wxpaySwitch == 1;
    }

    /**
     * wxloginSwitch 1 gives true; 2, or 0 when never assigned, gives false.
     */
    public boolean isWxloginSwitch(){
        return wxloginSwitch == 1;
    }
}
