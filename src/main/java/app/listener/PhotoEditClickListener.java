/*
 * Forwards a click on the photo edit screen to PhotoEditActivity's back or done handler, as
 * selected by the int fixed at construction.
 */
package app.listener;

import com.selletra.app.view.PhotoEditActivity;

/**
 * 照片编辑页面点击监听器
 */
public final class PhotoEditClickListener implements android.view.View.OnClickListener {

    public final PhotoEditActivity activity;
    public final int clickType;

    public PhotoEditClickListener(PhotoEditActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // 0 is back; every other value means done.
        switch (clickType) {
            case 0: PhotoEditActivity.onBackClick(activity, v); break;  // 返回按钮
            default: PhotoEditActivity.onDoneClick(activity, v); break;  // 完成按钮
        }
    }
}
