package com.fenbenix.com.ui.fragment.me;

import dialog.ConfirmDialog;

import android.view.View;

import com.fenbenix.com.ui.activity.me.YSLoginActivity;

import utils.IntentUtils;
import utils.PreferenceUtils;

/**
 * Handler for linearLayout7. It sends logged-out users to login and asks logged-in users to
 * confirm first.
 */
public class YSMeFragment$8 implements View.OnClickListener {

    public final YSMeFragment fragment;

    public YSMeFragment$8(YSMeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs the server-side account deletion; local state clears only if that request succeeds.
     */
    private void confirmLogout() {
        YSMeFragment.requestLogout(fragment);
    }

    @Override
    public void onClick(View view) {
        if (!PreferenceUtils.getPreferences("isLogin", false)) {
            IntentUtils.intentActivity(fragment.getActivity(), YSLoginActivity.class);
        } else {
            new ConfirmDialog(fragment.getActivity(), fragment.getString(2131821008))
                    .setListerner(() -> confirmLogout());
        }
    }
}
