package app.listener;

import com.selletra.app.view.SettingFragment;

/**
 * 设置页面点击监听器
 */
public final class SettingClickListener implements android.view.View.OnClickListener {

    public final SettingFragment fragment;
    public final int clickType;

    // 点击类型常量
    private static final int VIP_CARD = 0;
    private static final int CLEAR_CACHE = 1;
    private static final int CALL_CENTER = 2;
    private static final int USER_AGREEMENT = 3;
    private static final int FEEDBACK = 4;
    private static final int ABOUT_US = 5;
    private static final int LOGIN = 6;
    private static final int DELETE_ACCOUNT = 7;
    private static final int LOGOUT = 8;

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
            default:
                SettingFragment.onPrivacyPolicyClick(fragment, v);
                break;
        }
    }
}
