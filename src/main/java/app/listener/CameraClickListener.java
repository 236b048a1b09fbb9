/*
 * Routes a camera-screen click to one of three static CameraActivity handlers, chosen by the int
 * fixed at construction.
 */
package app.listener;

import com.selletra.app.view.CameraActivity;

/**
 * 相机页面点击监听器
 */
public final class CameraClickListener implements android.view.View.OnClickListener {

    public final CameraActivity activity;
    public final int clickType;

    public CameraClickListener(CameraActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Type 0 cancels and 1 captures; every other value, negatives included, goes to the
        // next-step handler.
        switch (clickType) {
            case 0:
                CameraActivity.onCancelClick(activity, v);
                break;
            case 1:
                CameraActivity.onCaptureClick(activity, v);
                break;
            default:
                CameraActivity.onNextClick(activity, v);
                break;
        }
    }
}
