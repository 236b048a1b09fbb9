/*
 * Handles button presses in settings dialogs by forwarding the dialog and the pressed button id to
 * a static SettingFragment handler. The two retry dialogs bind a SettingFragment, while the
 * clear-cache confirmation binds a View instead, so the target is stored as Object and cast back
 * in onClick.
 */
package app.listener;

import com.selletra.app.view.SettingFragment;

/**
 * 设置页面弹窗点击监听器
 */
public final class SettingDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final Object target;
    public final int dialogType;

    // 弹窗类型常量
    public static final int USER_INFO_ERROR = 0;
    public static final int LOGIN_ERROR = 1;
    /**
     * Private, so only the View constructor sets it, and that constructor pairs it with a View
     * target as the default branch's cast expects.
     */
    private static final int CLEAR_CACHE_CONFIRM = 2;

    public SettingDialogClickListener(SettingFragment fragment, int dialogType) {
        this.target = fragment;
        this.dialogType = dialogType;
    }

    public SettingDialogClickListener(android.view.View view) {
        this.target = view;
        this.dialogType = CLEAR_CACHE_CONFIRM;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (dialogType) {
            case USER_INFO_ERROR:
                SettingFragment.onUserInfoErrorRetry((SettingFragment) target, dialog, which);
                break;
            case LOGIN_ERROR:
                SettingFragment.onLoginErrorRetry((SettingFragment) target, dialog, which);
                break;
            default:
                SettingFragment.onClearCacheConfirm((android.view.View) target, dialog, which);
                break;
        }
    }
}
