package com.fenbenix.com.ui.fragment.me;

import dialog.ConfirmDialog;

import android.view.View;

import utils.PreferenceUtils;

/**
 * Handler for linearLayout8, which is shown only while logged in. It only resets local state and
 * makes no server call.
 */
public class YSMeFragment$14 implements View.OnClickListener {

    public final YSMeFragment fragment;

    public YSMeFragment$14(YSMeFragment fragment) {
        this.fragment = fragment;
    }

    private void clearData() {
        // Every preference is wiped, then isLogin is written back as false, so the redraw shows
        // the logged-out layout.
        PreferenceUtils.clear();
        PreferenceUtils.putPreferences("isLogin", false);
        YSMeFragment.reloadData(fragment);
        fragment.binding.linearLayout8.setVisibility(View.GONE);
        fragment.binding.linearLayout7.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Local data is cleared only after the user confirms the dialog.
        new ConfirmDialog(fragment.getActivity(), fragment.getString(2131821009))
                .setListerner(() -> clearData());
    }
}
