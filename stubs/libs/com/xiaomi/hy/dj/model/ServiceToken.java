// Stand-in for the HyDJ account token of the Xiaomi SDK (not served): the logged-in uid and openId.
package com.xiaomi.hy.dj.model;

public class ServiceToken {
    private final String uid;
    private final String openId;

    public ServiceToken(String uid, String openId) {
        this.uid = uid;
        this.openId = openId;
    }

    public String getUid() {
        return uid;
    }

    public String getOpenId() {
        return openId;
    }
}
