/*
 * Base for HTTP requests; it keeps an ordered list of query parameters.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import com.xiaomi.gamecenter.sdk.milink.ParamEntry;

import java.util.ArrayList;

public class CommonHttpRequst {

    public ArrayList<ParamEntry> params = new ArrayList<ParamEntry>();

    /**
     * Keys are unique: an existing key has its value replaced in place, keeping its position, so
     * rebuilding the same request overwrites entries rather than duplicating them.
     */
    public final void addParam(String key, String val) {
        for (ParamEntry entry : params) {
            if (key.equals(entry.getKey())) {
                entry.setValue(val);
                return;
            }
        }
        try {
            params.add(new ParamEntry(key, val));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
