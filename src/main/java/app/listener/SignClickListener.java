/*
 * Routes a click on the signing screen to one of five static SignActivity handlers, chosen by the
 * int fixed at construction, so the back, seal, sign, clear and image-pick buttons can share one
 * listener class.
 */
package app.listener;

import com.selletra.app.view.SignActivity;

/**
 * 签名页面点击监听器
 */
public final class SignClickListener implements android.view.View.OnClickListener {

    public final SignActivity activity;
    public final int clickType;

    public SignClickListener(SignActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Values 0 to 3 are explicit; 4 and any other value reach the default branch.
        switch (clickType) {
            case 0: SignActivity.onBackClick(activity, v); break;  // 返回按钮
            case 1: SignActivity.onSealClick(activity, v); break;  // 印章按钮
            case 2: SignActivity.onSignClick(activity, v); break;  // 签名按钮
            case 3: SignActivity.onClearClick(activity, v); break;  // 清除按钮
            default: SignActivity.onPickImageClick(activity, v); break;  // 图片选择按钮
        }
    }
}
