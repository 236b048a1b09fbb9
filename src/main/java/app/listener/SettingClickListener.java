/*
 * Dispatches clicks on the settings fragment: each listener pairs one SettingFragment with a click
 * code, and onClick uses that code to call the matching static SettingFragment handler. The public
 * constants name the nine codes so callers can build listeners without raw numbers; a tenth
 * action, the privacy policy, has no constant and is reached only through the default branch.
 */
package app.listener;

import com.selletra.app.view.SettingFragment;

/**
 * 设置页面点击监听器
 */
public final class SettingClickListener implements android.view.View.OnClickListener {

    public final SettingFragment fragment;
    /**
     * Expected to be one of the constants below; other values are not rejected and fall to the
     * default branch.
     */
    public final int clickType;

    // 点击类型常量
    public static final int VIP_CARD = 0;
    public static final int CLEAR_CACHE = 1;
    public static final int CALL_CENTER = 2;
    public static final int USER_AGREEMENT = 3;
    public static final int FEEDBACK = 4;
    public static final int ABOUT_US = 5;
    public static final int LOGIN = 6;
    public static final int DELETE_ACCOUNT = 7;
    public static final int LOGOUT = 8;

    public SettingClickListener(SettingFragment fragment, int clickType) {
        this.fragment = fragment;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (clickType) {
            case VIP_CARD:
                SettingFragment.onVipClick(fragment, v);
                break;
            case CLEAR_CACHE:
                SettingFragment.onClearCacheClick(fragment, v);
                break;
            case CALL_CENTER:
                SettingFragment.onCallCenterClick(fragment, v);
                break;
            case USER_AGREEMENT:
                SettingFragment.onUserAgreementClick(fragment, v);
                break;
            case FEEDBACK:
                SettingFragment.onFeedbackClick(fragment, v);
                break;
            case ABOUT_US:
                SettingFragment.onAboutUsClick(fragment, v);
                break;
            case LOGIN:
                SettingFragment.onLoginClick(fragment, v);
                break;
            case DELETE_ACCOUNT:
                SettingFragment.onDeleteAccountClick(fragment, v);
                break;
            case LOGOUT:
                SettingFragment.onLogoutClick(fragment, v);
                break;
            // Any code outside 0 to 8, for example 9 or -1, opens the privacy policy.
            default:
                SettingFragment.onPrivacyPolicyClick(fragment, v);
                break;
        }
    }
}
