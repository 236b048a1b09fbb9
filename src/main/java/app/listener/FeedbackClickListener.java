/*
 * Sends a click on the feedback screen to FeedbackActivity's back or submit handler, depending on
 * the int fixed at construction.
 */
package app.listener;

import com.selletra.app.view.FeedbackActivity;

/**
 * 意见反馈页面点击监听器
 */
public final class FeedbackClickListener implements android.view.View.OnClickListener {

    public final FeedbackActivity activity;
    public final int clickType;

    public FeedbackClickListener(FeedbackActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Only 0 means back; any other value, negative ones included, submits.
        switch (clickType) {
            case 0: FeedbackActivity.onBackClick(activity, v); break;  // 返回按钮
            default: FeedbackActivity.onSubmitClick(activity, v); break;  // 提交按钮
        }
    }
}
