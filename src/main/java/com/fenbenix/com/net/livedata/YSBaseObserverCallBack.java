package com.fenbenix.com.net.livedata;

import android.util.Log;

/**
 * What a screen does with a capi/ answer: onSuccess for a successful one, onFail with the server's
 * (or the network's) message otherwise, then onFinish in both cases.
 */
public abstract class YSBaseObserverCallBack<T> {

    public abstract void onSuccess(T data);

    /**
     * The default only logs the message; override this to show it to the user.
     */
    public void onFail(String message) {
        Log.w("YSBaseObserver", "request failed: " + message);
    }

    public void onFinish() {
    }
}
