// Stand-in for the Pangle (TT) ad SDK, which the registry does not serve: only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public void showFullScreenVideoAd(Activity activity) {
    }
}
