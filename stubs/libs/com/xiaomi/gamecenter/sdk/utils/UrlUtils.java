// Stand-in for the Xiaomi game SDK's query builder (not served): "key=value" pairs joined by "&",
// in order; values go in as given (callers encode them) and null as empty.
package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.sdk.milink.ParamEntry;

import java.util.ArrayList;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static String buildQuery(ArrayList<ParamEntry> params) {
        StringBuilder query = new StringBuilder();
        for (ParamEntry param : params) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(param.key).append('=').append(param.value == null ? "" : param.value);
        }
        return query.toString();
    }
}
