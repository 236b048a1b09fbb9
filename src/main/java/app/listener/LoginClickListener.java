/*
 * Sends a login-screen click to LoginActivity's close handler or its other-login handler, chosen
 * by the int given when the listener is built.
 */
package app.listener;

import com.selletra.app.view.LoginActivity;

/**
 * 登录页面点击监听器
 */
public final class LoginClickListener implements android.view.View.OnClickListener {

    public final LoginActivity activity;
    public final int clickType;

    public LoginClickListener(LoginActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Values other than 0 all take the other-login path.
        switch (clickType) {
            case 0: LoginActivity.onCloseClick(activity, v); break;  // 关闭按钮
            default: LoginActivity.onOtherLoginClick(activity, v); break;  // 其他登录方式
        }
    }
}
