// Stand-in for the Xiaomi game SDK's coupon activity bean (not served).
package com.xiaomi.gamecenter.sdk.bean;

public class ActivityCouponInfo {
    public final String name;
    public final long endTime;
    public final long startTime;
    public final String rule;
    public final long id;
    public final int type;
    public PrizeInfo prizeInfo;

    public ActivityCouponInfo(String name, long endTime, long startTime, String rule, long id, int type) {
        this.name = name;
        this.endTime = endTime;
        this.startTime = startTime;
        this.rule = rule;
        this.id = id;
        this.type = type;
    }

    public void setPrizeInfo(PrizeInfo prizeInfo) {
        this.prizeInfo = prizeInfo;
    }

    public static class PrizeInfo {
        public final int type;
        public final String name;
        public final int value;
        public final String pic;
        public final String content;

        public PrizeInfo(int type, String name, int value, String pic, String content) {
            this.type = type;
            this.name = name;
            this.value = value;
            this.pic = pic;
            this.content = content;
        }
    }
}
