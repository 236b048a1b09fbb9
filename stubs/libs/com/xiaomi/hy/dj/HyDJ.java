// Stand-in for the HyDJ payment library of the Xiaomi SDK (not served): payment goes through the
// order task against the pay stand-in, so init has nothing to set up.
package com.xiaomi.hy.dj;

import android.app.Activity;

public final class HyDJ {
    private HyDJ() {
    }

    public static void init(Activity activity, String appId, String appKey) {
    }
}
