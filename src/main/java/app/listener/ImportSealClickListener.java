/*
 * Forwards a click on the seal import screen to ImportSealActivity, either to onMatteClick or to
 * onConfirmClick, based on the int fixed at construction.
 */
package app.listener;

import com.selletra.app.view.ImportSealActivity;

/**
 * 导入印章页面点击监听器
 */
public final class ImportSealClickListener implements android.view.View.OnClickListener {

    public final ImportSealActivity activity;
    public final int clickType;

    public ImportSealClickListener(ImportSealActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Only 0 picks the matte handler; all other values confirm.
        switch (clickType) {
            case 0: ImportSealActivity.onMatteClick(activity, v); break;  // 消除底色按钮
            default: ImportSealActivity.onConfirmClick(activity, v); break;  // 确认按钮
        }
    }
}
