/*
 * Lets one Observer class serve two feedback-screen data streams: the int fixed at construction
 * decides whether a changed value is passed on as a validation message or as a submit result.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.selletra.app.view.FeedbackActivity;

/**
 * 意见反馈页面数据观察者
 */
public final class FeedbackChangeObserver implements Observer {

    public final FeedbackActivity activity;
    public final int observerType;

    public FeedbackChangeObserver(FeedbackActivity activity, int observerType) {
        this.activity = activity;
        this.observerType = observerType;
    }

    @Override
    public final void onChanged(Object data) {
        switch (observerType) {
            case 0: FeedbackActivity.onValidateMessage(activity, (String) data); break;  // 校验提示
            // Any type other than 0 lands here, so the observed value must be a Boolean or null,
            // or the cast throws ClassCastException.
            default: FeedbackActivity.onSubmitResultChanged(activity, (Boolean) data); break;  // 提交结果
        }
    }
}
