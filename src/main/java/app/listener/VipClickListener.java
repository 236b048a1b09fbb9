/*
 * Routes a click on the VIP screen to one of seven static VipActivity handlers, picked by the int
 * fixed at construction, so every VIP button can share one listener class with each instance bound
 * to a single activity and code.
 */
package app.listener;

import com.selletra.app.view.VipActivity;

/**
 * VIP 页面点击监听器
 */
public final class VipClickListener implements android.view.View.OnClickListener {

    public final VipActivity activity;
    /**
     * Codes map one-to-one to the switch cases; for example 2 calls onVip2Click and 5 calls
     * onAlipayClick.
     */
    public final int clickType;

    public VipClickListener(VipActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Any value of 6 or more, or a negative value, runs the upgrade.
        switch (clickType) {
            case 0: VipActivity.onCancelClick(activity, v); break;
            case 1: VipActivity.onVip1Click(activity, v); break;
            case 2: VipActivity.onVip2Click(activity, v); break;
            case 3: VipActivity.onVip3Click(activity, v); break;
            case 4: VipActivity.onWechatClick(activity, v); break;
            case 5: VipActivity.onAlipayClick(activity, v); break;
            default: VipActivity.onUpgradeNowClick(activity, v); break;
        }
    }
}
