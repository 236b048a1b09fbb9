// Stand-in for the GDT (Tencent) ad SDK, which the registry does not serve: only the members the app calls.
// The stand-in has no ads to serve: a request answers "no ad" (the code's error path).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }
}
