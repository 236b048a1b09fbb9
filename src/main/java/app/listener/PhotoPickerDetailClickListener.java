/*
 * Routes a click on the photo picker detail screen to one of three static
 * PhotoPickerDetailActivity handlers, back, select or done, using the int fixed at construction.
 */
package app.listener;

import com.selletra.app.view.PhotoPickerDetailActivity;

/**
 * 照片选择器详情页面点击监听器
 */
public final class PhotoPickerDetailClickListener implements android.view.View.OnClickListener {

    public final PhotoPickerDetailActivity activity;
    public final int clickType;

    public PhotoPickerDetailClickListener(PhotoPickerDetailActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Values outside 0 and 1, negatives included, all take the done branch.
        switch (clickType) {
            case 0: PhotoPickerDetailActivity.onBackClick(activity, v); break;       // 返回按钮
            case 1: PhotoPickerDetailActivity.onSelectClick(activity, v); break;     // 选中按钮
            default: PhotoPickerDetailActivity.onDoneClick(activity, v); break;      // 完成按钮
        }
    }
}
