/*
 * Feeds two signing-screen data streams into SignActivity through one Observer class: type 0
 * forwards the rendered-pages value untouched, and any other type casts the value to UserInfo
 * first.
 */
package app.listener;

import app.model.UserInfo;

import androidx.lifecycle.Observer;

import com.selletra.app.view.SignActivity;

/**
 * 签名页面数据观察者
 */
public final class SignChangeObserver implements Observer {

    public final SignActivity activity;
    public final int observerType;

    public SignChangeObserver(SignActivity activity, int observerType) {
        this.activity = activity;
        this.observerType = observerType;
    }

    @Override
    public final void onChanged(Object data) {
        switch (observerType) {
            // The value is passed on as Object, so no cast can fail on this branch.
            case 0: SignActivity.onPagesRendered(activity, data); break;
            default: SignActivity.onUserInfoChanged(activity, (UserInfo) data); break;
        }
    }
}
