/*
 * Routes a click on the photo sort screen to PhotoSortActivity's back, retry or generate handler,
 * according to the int fixed at construction.
 */
package app.listener;

import com.selletra.app.view.PhotoSortActivity;

/**
 * 照片排序页面点击监听器
 */
public final class PhotoSortClickListener implements android.view.View.OnClickListener {

    public final PhotoSortActivity activity;
    public final int clickType;

    public PhotoSortClickListener(PhotoSortActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // 0 and 1 are explicit; any other value triggers generate.
        switch (clickType) {
            case 0: PhotoSortActivity.onBackClick(activity, v); break;  // 返回按钮
            case 1: PhotoSortActivity.onRetryClick(activity, v); break;  // 重试按钮
            default: PhotoSortActivity.onGenerateClick(activity, v); break;  // 生成按钮
        }
    }
}
