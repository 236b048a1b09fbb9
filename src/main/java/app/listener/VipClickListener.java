package app.listener;

import com.selletra.app.view.VipActivity;

/**
 * VIP 页面点击监听器
 */
public final class VipClickListener implements android.view.View.OnClickListener {

    public final VipActivity activity;
    public final int clickType;

    public VipClickListener(VipActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The case numbers map to handlers that are not numbered in a row (6, 10 to 14, 16). Any
        // value of 6 or more, or a negative value, runs the last one.
        switch (clickType) {
            case 0: VipActivity.invokeInitViewLambda6(activity, v); break;
            case 1: VipActivity.invokeInitViewLambda10(activity, v); break;
            case 2: VipActivity.invokeInitViewLambda11(activity, v); break;
            case 3: VipActivity.invokeInitViewLambda12(activity, v); break;
            case 4: VipActivity.invokeInitViewLambda13(activity, v); break;
            case 5: VipActivity.invokeInitViewLambda14(activity, v); break;
            default: VipActivity.invokeInitViewLambda16(activity, v); break;
        }
    }
}
