package com.fenbenix.com.net.livedata;

import androidx.lifecycle.Observer;

/** Observer of a capi/ LiveData that hands the answer to its callback. */
public class YSBaseObserver<T> implements Observer<T> {

    private final YSBaseObserverCallBack<T> callBack;

    public YSBaseObserver(YSBaseObserverCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onChanged(T t) {
        // Only a YSApiResponse can count as failed; any other value goes to onSuccess.
        if (t instanceof YSApiResponse && !((YSApiResponse<?>) t).isSuccess()) {
            callBack.onFail(((YSApiResponse<?>) t).getMessage());
        } else {
            callBack.onSuccess(t);
        }
        // Runs after either branch, so work needed in both cases belongs in onFinish.
        callBack.onFinish();
    }
}
