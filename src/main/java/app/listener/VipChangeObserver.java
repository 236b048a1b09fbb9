/*
 * Connects three VIP-screen data streams to their handlers through one Observer class: type 0
 * receives a UserInfo, type 1 a product List, and every other type a Trade, which goes to
 * VipTradeObserver rather than to VipActivity.
 */
package app.listener;

import app.model.Trade;
import app.model.UserInfo;

import androidx.lifecycle.Observer;

import com.selletra.app.view.VipActivity;
import com.selletra.app.view.VipTradeObserver;

import java.util.List;

/**
 * VIP 页面数据观察者
 */
public final class VipChangeObserver implements Observer {

    public final VipActivity activity;
    public final int observerType;

    public VipChangeObserver(VipActivity activity, int observerType) {
        this.activity = activity;
        this.observerType = observerType;
    }

    @Override
    public final void onChanged(Object data) {
        // Each cast throws ClassCastException if a stream carries the wrong type; a null value
        // passes through to the handler.
        switch (observerType) {
            case 0: VipActivity.onUserInfoChanged(activity, (UserInfo) data); break;
            case 1: VipActivity.onProductListChanged(activity, (List) data); break;
            default: VipTradeObserver.onTradeChanged(activity, (Trade) data); break;
        }
    }
}
