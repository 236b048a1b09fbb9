// Stand-in for the Xiaomi game SDK's activity window bean (not served), filled by Gson from the
// window reply.
package com.xiaomi.gamecenter.sdk.bean;

public class ActivityWindowInfo {
    public long id;
    public String title;
    public String jumpUrl;
}
